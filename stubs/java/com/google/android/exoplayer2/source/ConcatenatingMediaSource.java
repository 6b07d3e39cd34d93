// Stand-in for ExoPlayer's ConcatenatingMediaSource: its sources are the player's windows, in order.
package com.google.android.exoplayer2.source;

public class ConcatenatingMediaSource implements MediaSource {
    public final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }
}
