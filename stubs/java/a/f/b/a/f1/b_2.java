// Stand-in for ExoPlayer's AdaptiveTrackSelection: only its Factory (d_2).
package a.f.b.a.f1;

public class b_2 {
    public static class d_2 {
        public d_2(a.f.b.a.h1.p bandwidthMeter) {
        }
    }
}
