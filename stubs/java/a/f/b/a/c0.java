// Stand-in for ExoPlayer's Format (a plain type in listener signatures).
package a.f.b.a;

public class c0 {
}
