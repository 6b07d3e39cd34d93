// Stand-in for ExoPlayer's MediaSource: what SimpleExoPlayer.prepare takes (an ExtractorMediaSource for one uri, a ConcatenatingMediaSource for a list).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
