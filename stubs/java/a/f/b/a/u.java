// Stand-in for ExoPlayer's DefaultLoadControl (built by the app, loading is left to MediaPlayer).
package a.f.b.a;

public class u {
}
