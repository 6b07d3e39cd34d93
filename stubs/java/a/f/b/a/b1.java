// Stand-in for ExoPlayer's metadata package: a_2, the Metadata (a plain type in listener signatures).
package a.f.b.a;

public class b1 {
    public static class a_2 {
    }
}
