// Stand-in for ExoPlayer's PlayerView: an AspectRatioFrameLayout holding the SurfaceView the player renders to.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private final AnalyticsListener videoSizeListener = new AnalyticsListener() {
        @Override
        public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int rotation, float pixelRatio) {
            contentFrame.setAspectRatio(height == 0 ? 0 : width * pixelRatio / height);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    /**
     * Unlike ExoPlayer's view, no controller, shutter, artwork or subtitle views are built; the
     * surface is the only child.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * No main-thread check is made here, unlike ExoPlayer's setPlayer.
     */
    public void setPlayer(SimpleExoPlayer newPlayer) {
        if (player == newPlayer) return;
        if (player != null) {
            player.analyticsCollector.listeners.remove(videoSizeListener);
            player.setVideoSurfaceView(null);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.analyticsCollector.listeners.add(videoSizeListener);
            newPlayer.setVideoSurfaceView(surfaceView);
        }
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }
}
