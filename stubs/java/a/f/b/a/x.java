// Stand-in for ExoPlayer's ExoPlaybackException: the error the player reports to n0.a_2.m.
package a.f.b.a;

public class x extends Exception {
    public x(String message, Throwable cause) {
        super(message, cause);
    }
}
