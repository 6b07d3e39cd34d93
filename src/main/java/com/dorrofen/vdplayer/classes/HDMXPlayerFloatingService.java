/*
 * Runs the popup window as a started service. The first start inflates the overlay and adds it to
 * the WindowManager. Every start, including later ones, releases the current player, saving its
 * progress under the old path, and then plays the new video from the given position. The click,
 * seek and layout listeners are all built with this service and share its public fields. onDestroy
 * saves and releases once more, then removes the window.
 */
package com.dorrofen.vdplayer.classes;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import app.floating.CloseServiceClickListener;
import app.floating.FullWidthToggleListener;
import app.floating.LockClickListener;
import app.floating.OpenPlayerClickListener;
import app.floating.UnlockClickListener;
import app.floating.VolumeSeekListener;
import app.floating.WidthMeasureListener;
import app.player.core.data.VideoRepository;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dorrofen.vdplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ExoPlayerFactory;

/**
 * The floating popup player: a small video window over other apps, started by the full player
 * with the video's path ("video_url"), its position in ms ("video_duration") and its index in the
 * player's list ("v_position").
 */
public class HDMXPlayerFloatingService extends Service {

    /** Set when the full player is opened from this window; the player's back then opens the list. */
    public static boolean openedFromPopup;

    /**
     * Null between releasePlayer and the next playVideo; releasePlayer checks for that.
     */
    public SimpleExoPlayer player;
    /**
     * Null until addWindow and again after onDestroy; onStartCommand checks for null to decide
     * whether to add the window.
     */
    public View floatingView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public PlayerView videoView;
    public View contentView;
    public View controlsLayout;
    public View pauseButton, playButton;
    public AudioManager audioManager;
    public int measuredWidth;
    public boolean isFullWidth;
    /**
     * The index from "v_position", 0 when absent, replaced on every start.
     */
    public int videoPosition;
    /**
     * The path now playing. releasePlayer saves under it, so it must still name the old video when
     * releasePlayer runs.
     */
    public String videoUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing video_url leaves any current window and playback untouched.
        if (intent == null || intent.getStringExtra("video_url") == null) {
            return START_NOT_STICKY;
        }
        // Later starts reuse the existing window and only change the video.
        if (floatingView == null) {
            addWindow();
        }
        // Must run before videoUrl is replaced so the old video's position is saved under its own
        // path. For example, with A at 30 s, a start for B stores 30000 under A's path.
        releasePlayer();
        videoUrl = intent.getStringExtra("video_url");
        videoPosition = intent.getIntExtra("v_position", 0);
        // Missing extras default to index 0 and a start at 0 ms.
        playVideo(intent.getLongExtra("video_duration", 0));
        return START_NOT_STICKY;
    }

    public final void addWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        floatingView = LayoutInflater.from(this).inflate(R.layout.hdmxplayerfloating_window, null);
        videoView = floatingView.findViewById(R.id.fl_video_view);
        contentView = floatingView.findViewById(R.id.fl_content);
        controlsLayout = floatingView.findViewById(R.id.fl_controls);
        pauseButton = floatingView.findViewById(R.id.fl_lock);
        playButton = floatingView.findViewById(R.id.fl_unlock);
        // pauseButton shows while playing and pauses, playButton shows while paused and plays:
        // each listener acts in the state where the other button is the visible one.
        pauseButton.setOnClickListener(new UnlockClickListener(this));
        playButton.setOnClickListener(new LockClickListener(this));
        floatingView.findViewById(R.id.fl_full_width).setOnClickListener(new FullWidthToggleListener(this));
        floatingView.findViewById(R.id.fl_close).setOnClickListener(new CloseServiceClickListener(this));
        floatingView.findViewById(R.id.fl_open_player).setOnClickListener(new OpenPlayerClickListener(this));
        SeekBar volumeBar = floatingView.findViewById(R.id.fl_volume);
        // The volume bar uses the music stream's own steps, from 0 to its maximum, starting at the
        // current level.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        floatingView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthMeasureListener(this));
        // TYPE_APPLICATION_OVERLAY is required from Android O; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // WRAP_CONTENT sizes the window to its layout, and FLAG_NOT_FOCUSABLE keeps key input
        // going to the app behind it.
        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // TOP|START makes any x and y in these params count from the screen's top-left corner.
        windowParams.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(floatingView, windowParams);
    }

    public final void playVideo(long startMs) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SongShakes"), new DefaultBandwidthMeter());
        // A new player is built for each video; the previous one was already released in
        // onStartCommand.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        videoView.setPlayer(player);
        // Prepared with resetPosition true; the seekTo on window 0 then moves playback to startMs.
        player.prepare(new ExtractorMediaSource(Uri.parse(videoUrl), dataSourceFactory, new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1048576, null, null),
                true, false);
        player.seekTo(0, startMs);
        player.setPlayWhenReady(true);
        // playWhenReady is true, so the pause button shows and the play button is hidden.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    /**
     * Stores the position and percent watched in the playback store, where the full player
     * resumes from, then releases the player.
     */
    public void releasePlayer() {
        if (player != null) {
            // Read before release; a negative position is clamped to 0.
            long position = Math.max(0, player.getCurrentPosition());
            long duration = player.getDuration();
            // Computed in long arithmetic. For example, 45000 ms of 180000 ms gives 25, and an
            // unknown or zero duration gives 0.
            int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
            new VideoRepository(this).updatePlayback(videoUrl, position, percent);
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Saves the last position before the window is removed.
        releasePlayer();
        // The window is never added if every start lacked video_url, so its removal is guarded.
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
