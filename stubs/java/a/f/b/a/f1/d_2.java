// Stand-in for ExoPlayer's DefaultTrackSelector (MediaPlayer picks the tracks itself).
package a.f.b.a.f1;

public class d_2 {
    public d_2(b_2.d_2 trackSelectionFactory) {
    }
}
