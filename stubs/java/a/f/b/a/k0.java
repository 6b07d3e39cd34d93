// Stand-in for ExoPlayer's PlaybackParameters (a plain type in listener signatures).
package a.f.b.a;

public class k0 {
}
