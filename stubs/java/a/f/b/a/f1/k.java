// Stand-in for ExoPlayer's TrackSelectionArray (a plain type in listener signatures).
package a.f.b.a.f1;

public class k {
}
