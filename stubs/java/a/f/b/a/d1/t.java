// Stand-in for ExoPlayer's ConcatenatingMediaSource: its sources are the player's windows, in order.
package a.f.b.a.d1;

public class t implements b0 {
    public final b0[] sources;

    public t(b0... sources) {
        this.sources = sources;
    }
}
