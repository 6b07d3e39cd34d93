// Stand-in for ExoPlayer's SimpleExoPlayer: plays a list of windows on android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

public class SimpleExoPlayer {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public final BasePlayer player = new BasePlayer();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Uri> windows = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private int window, state = Player.STATE_IDLE, reportedState = Player.STATE_IDLE, session;
    private long pendingMs = TIME_UNSET;
    private boolean playWhenReady, reportedPlayWhenReady, prepared, released, surfaceAttached;
    private float volume = 1f;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder h) {
            attachSurface();
        }

        @Override
        public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder h) {
            detachSurface();
        }
    };

    public SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Prepares the source: the window set by seekTo (the first one when resetPosition or none was set). */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        // resetState is ignored in this stub; in ExoPlayer it also drops the old timeline and
        // manifest.
        windows.clear();
        addWindows(source);
        if (resetPosition) {
            window = 0;
            pendingMs = TIME_UNSET;
        }
        load();
    }

    private void addWindows(MediaSource source) {
        if (source instanceof ConcatenatingMediaSource) {
            for (MediaSource s : ((ConcatenatingMediaSource) source).sources) addWindows(s);
        } else {
            windows.add(((ExtractorMediaSource) source).uri);
        }
    }

    private void load() {
        Uri uri = windows.get(window);
        if (mediaPlayer != null) mediaPlayer.release();
        prepared = false;
        surfaceAttached = false;
        MediaPlayer mp = mediaPlayer = new MediaPlayer();
        mp.setOnPreparedListener(m -> {
            if (m != mediaPlayer) return;
            prepared = true;
            if (pendingMs != TIME_UNSET) m.seekTo((int) pendingMs);
            pendingMs = TIME_UNSET;
            if (session != m.getAudioSessionId()) {
                final int id = session = m.getAudioSessionId();
                postAnalytics(l -> l.onAudioSessionId(eventTime(), id));
            }
            setState(Player.STATE_READY);
            applyPlayWhenReady();
        });
        mp.setOnCompletionListener(m -> {
            if (m != mediaPlayer) return;
            // Each next window is loaded afresh in a new MediaPlayer and passes through BUFFERING,
            // where ExoPlayer moves on to the next period without a gap.
            if (window < windows.size() - 1) {
                window++;
                pendingMs = TIME_UNSET;
                post(l -> l.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION));
                load();
            } else {
                setState(Player.STATE_ENDED);
            }
        });
        mp.setOnErrorListener((m, what, extra) -> {
            if (m == mediaPlayer) fail(new ExoPlaybackException("MediaPlayer error " + what + " (" + extra + ")", null));
            return true;
        });
        mp.setOnVideoSizeChangedListener((m, width, height) -> {
            // Rotation and pixel ratio are fixed at 0 and 1 in this stub, where ExoPlayer reports
            // the video's own values.
            if (m == mediaPlayer) postAnalytics(l -> l.onVideoSizeChanged(eventTime(), width, height, 0, 1f));
        });
        mp.setVolume(volume, volume);
        attachSurface();
        try {
            if (session != 0) mp.setAudioSessionId(session);
            mp.setDataSource(context, uri);
            mp.prepareAsync();
            setState(Player.STATE_BUFFERING);
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException("Cannot open " + uri, e));
        }
    }

    private void fail(final ExoPlaybackException error) {
        prepared = false;
        setState(Player.STATE_IDLE);
        post(l -> l.onPlayerError(error));
    }

    private void attachSurface() {
        Surface surface = holder == null ? null : holder.getSurface();
        if (mediaPlayer != null && surface != null && surface.isValid()) {
            mediaPlayer.setDisplay(holder);
            surfaceAttached = true;
        }
    }

    private void detachSurface() {
        if (mediaPlayer != null && surfaceAttached) mediaPlayer.setDisplay(null);
        surfaceAttached = false;
    }

    /** Lets the player render into the view's surface (called by PlayerView.setPlayer). */
    public void setVideoSurfaceView(SurfaceView view) {
        if (holder != null) holder.removeCallback(surfaceCallback);
        detachSurface();
        holder = view == null ? null : view.getHolder();
        if (holder != null) holder.addCallback(surfaceCallback);
        attachSurface();
    }

    /** Goes to a window; TIME_UNSET means its start. */
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex != window && !windows.isEmpty()) {
            window = windowIndex;
            pendingMs = positionMs;
            load();
        } else {
            window = windowIndex;
            seekTo(positionMs);
        }
    }

    /** Seeks in the current window. */
    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingMs = positionMs;
            return;
        }
        // No onSeekProcessed or seek discontinuity is ever reported by this stub, unlike
        // ExoPlayer.
        mediaPlayer.seekTo((int) (positionMs == TIME_UNSET ? 0 : positionMs));
        if (state == Player.STATE_ENDED) {
            setState(Player.STATE_READY);
            applyPlayWhenReady();
        }
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        applyPlayWhenReady();
        report();
    }

    private void applyPlayWhenReady() {
        if (!prepared || state != Player.STATE_READY) return;
        if (playWhenReady && !mediaPlayer.isPlaying()) mediaPlayer.start();
        else if (!playWhenReady && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    /** Whether the current window can be seeked: it is prepared. */
    public boolean isCurrentWindowSeekable() {
        return prepared;
    }

    public long getCurrentPosition() {
        if (prepared) return mediaPlayer.getCurrentPosition();
        return pendingMs == TIME_UNSET ? 0 : pendingMs;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : TIME_UNSET;
    }

    public void setVolume(float v) {
        volume = v;
        // No onVolumeChanged reaches the analytics listeners in this stub, unlike SimpleExoPlayer.
        if (mediaPlayer != null) mediaPlayer.setVolume(v, v);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        setVideoSurfaceView(null);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    /** Checks that the player is used on its application (main) thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread");
    }

    private void setState(int s) {
        state = s;
        report();
    }

    private void report() {
        if (state == reportedState && playWhenReady == reportedPlayWhenReady) return;
        final boolean play = reportedPlayWhenReady = playWhenReady;
        final int s = reportedState = state;
        post(l -> l.onPlayerStateChanged(play, s));
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), window);
    }

    private void post(Consumer<Player.EventListener> event) {
        handler.post(() -> {
            if (!released) for (BasePlayer.ListenerHolder holder : player.listeners) event.accept(holder.listener);
        });
    }

    private void postAnalytics(Consumer<AnalyticsListener> event) {
        handler.post(() -> {
            if (!released) for (AnalyticsListener listener : analyticsCollector.listeners) event.accept(listener);
        });
    }
}
