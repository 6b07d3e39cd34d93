// Stand-in for ExoPlayer's DefaultDataSourceFactory (MediaPlayer opens the uris itself).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final String userAgent;

    /**
     * The meter is ignored, unlike ExoPlayer.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
