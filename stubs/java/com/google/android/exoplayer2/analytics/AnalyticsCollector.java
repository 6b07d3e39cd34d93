// Stand-in for ExoPlayer's AnalyticsCollector: its set of analytics listeners.
package com.google.android.exoplayer2.analytics;

import java.util.concurrent.CopyOnWriteArraySet;

public class AnalyticsCollector {
    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
}
