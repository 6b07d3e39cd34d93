// Stand-in for ExoPlayer's ExtractorMediaSource: one uri, played by SimpleExoPlayer through MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    /**
     * Keeps only the uri; ExoPlayer's class loads through the given factories and policy.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
             DefaultLoadErrorHandlingPolicy loadErrorPolicy, String customCacheKey, int checkIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
    }
}
