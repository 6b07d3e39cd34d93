// Stand-in for ExoPlayer's decoder package: d_2, the decoder counters (a plain type in listener signatures).
package a.f.b.a;

public class x0 {
    public static class d_2 {
    }
}
