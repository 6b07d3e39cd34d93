// Stand-in for ExoPlayer's PlayerView: an AspectRatioFrameLayout holding the SurfaceView the player renders to.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import a.f.b.a.t0;
import a.f.b.a.v0;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private t0 player;
    private final v0.b_2 videoSizeListener = new v0.b_2() {
        @Override
        public void d(v0.b_2.a_2 eventTime, int width, int height, int rotation, float pixelRatio) {
            contentFrame.setAspectRatio(height == 0 ? 0 : width * pixelRatio / height);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayer(t0 newPlayer) {
        if (player == newPlayer) return;
        if (player != null) {
            player.m.a_5.remove(videoSizeListener);
            player.setVideoSurfaceView(null);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.m.a_5.add(videoSizeListener);
            newPlayer.setVideoSurfaceView(surfaceView);
        }
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }
}
