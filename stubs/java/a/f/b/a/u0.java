// Stand-in for ExoPlayer's Timeline (a plain type in listener signatures).
package a.f.b.a;

public class u0 {
}
