// Stand-in for ExoPlayer's MediaSourceEventListener: its LoadEventInfo and MediaLoadData, plain types.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    class LoadEventInfo {
    }

    class MediaLoadData {
    }
}
