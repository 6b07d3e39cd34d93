// Stand-in for ExoPlayer's DefaultTrackSelector (MediaPlayer picks the tracks itself).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    /**
     * Factory ignored, unlike ExoPlayer.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
