// Stand-in for ExoPlayer's TrackGroupArray (a plain type in listener signatures).
package a.f.b.a.d1;

public class m0 {
}
