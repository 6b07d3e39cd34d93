/*
 * Plays a list of local videos, or a single path from a view intent or a search, in ExoPlayer,
 * with gesture controls for brightness, volume, seeking and showing the controls. readIntentExtras
 * chooses the source and flags in onCreate, and initPlayer builds the player and its media source
 * in onStart or onResume. releasePlayer, called on pause, stop and destroy, records the window,
 * position and play state that the next initPlayer restores. When nothing is saved,
 * startSelectedVideo reads a watched value from VideoRepository and then starts, resumes or asks
 * through ResumeDialog, based on a stored preference. The listeners, progressUpdater and
 * savePlaybackPosition write the current index and position to shared preferences and to the
 * repository, which later launches read back.
 */
package com.dorrofen.vdplayer.playerfile;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import app.security.UriPathResolver;
import app.model.VideoItem;
import app.player.core.data.VideoRepository;
import app.player.ui.ResumeDialog;
import app.player.core.listener.ControlsHideTask;
import app.player.core.listener.ErrorDialogOkListener;
import app.player.core.listener.OrientationSensorListener;
import app.floating.AppPreferences;
import app.miderex.ui.MediaUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.util.Assertions;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import com.bullhead.equalizer.EqualizerFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * One activity is the touch listener for playerView, the click listener for the overflow popup
 * menu, and the receiver of ResumeDialog's button and dismiss callbacks, so all playback state is
 * held in the fields below.
 */
public class HDMXPlayerPlayer extends AppCompatActivity implements
        View.OnTouchListener, PopupMenu.OnMenuItemClickListener,
        ResumeDialog.ViewClickListener, ResumeDialog.ResumeDialogListener {

    /**
     * Log tag used by the Log.d calls in detectVideoOrientation.
     */
    public String logTag = "zzz";
    public ImageButton nextButton, pauseButton, prevButton, fullscreenButton, screenshotButton, orientationButton, lockButton, unlockButton;
    public ImageButton playButton;
    public TextView durationText, positionText;
    public PlayerView playerView;
    /**
     * Written only by the orientation button, from the current configuration just before it
     * requests the opposite orientation.
     */
    public int deviceOrientation;
    /**
     * Playlist whose positions match ExoPlayer window indices once removeInvalidItems has run;
     * readIntentExtras may replace it, and URL playback turns it into a one-item list.
     */
    public ArrayList<VideoItem> videoItems;
    public LinearLayout controlsLayout, brightnessSliderContainer, volumeContainer;
    /**
     * Position read from "video_current" on a last-session launch, used by onDismissAction when
     * the resume dialog is dismissed without a choice.
     */
    public long lastSavedPosition;
    public LinearLayout brightnessCenterText;
    public TextView brightnessPercText, volumeCenterText;
    public ProgressBar brightnessSlider;
    public SimpleExoPlayer exoPlayer;
    public SeekBar seekBar;
    public LinearLayout topBar;
    public TextView titleText;
    /**
     * Index into videoItems, also used as the window index for seekTo; Next, Prev and
     * onPositionDiscontinuity move it.
     */
    public int videoIndex;
    /**
     * Height in pixels from the display metrics; it is the divisor that turns vertical drag
     * distance into brightness and volume steps.
     */
    public float screenHeight;
    /**
     * Width from Display.getSize; half of it divides the player into the brightness side and the
     * volume side.
     */
    public int screenWidth;
    public ImageView volumeCenterIcon;
    public LinearLayout volumeCenterContainer;
    public ProgressBar volumeBarProgress;
    public AudioManager audioManager;
    public Bitmap screenshotBitmap;
    public ProgressBar loadingBar;
    public DefaultTrackSelector trackSelector;
    public DataSource.Factory dataSourceFactory;
    public ImageView moreButton, backButton;
    /**
     * Last percentage computed by progressUpdater; savePlaybackPosition passes it to
     * updatePlayback.
     */
    public int progressPercent;
    public long touchDownTime;
    /**
     * Window index recorded on every player state change and saved as "video_position";
     * savePlaybackPosition uses it to choose which videoItems entry to update.
     */
    public int lastVideoIndex;
    /**
     * Repository id of the current video from indexOfVideo, 0 when no path matched; it is the key
     * for getVideo and getStoredPosition.
     */
    public int currentListIndex;
    /**
     * Set by the Start button of the resume dialog so that the dismissal which follows does not
     * start playback a second time.
     */
    public boolean dialogDismissed;
    /**
     * Raw SCREEN_BRIGHTNESS setting read in onCreate, 0 when the setting is absent, and shown on
     * the brightness slider.
     */
    public int systemBrightness;
    /**
     * Repository size value of the current video; only values strictly between 0 and 100 lead to
     * the start, resume or ask choice.
     */
    public long watchedPercent;
    /**
     * Mirrors the resume dialog checkbox; when true, the chosen button is stored as the default
     * for later videos.
     */
    public boolean rememberResumeChoice;
    /**
     * Set for a launch from the popup player; resumePlayback consumes it once to take the
     * repository position.
     */
    public boolean isPopUp = false;
    /**
     * True when a single path plays instead of a list; savePlaybackPosition clears it.
     */
    public boolean isUrlPlayback;
    public boolean resumeChosen;
    /**
     * Set by Next and Prev so that resumePlayback uses the repository position of the newly
     * selected item once.
     */
    public boolean switchingVideo;
    /**
     * Play-when-ready state recorded by releasePlayer and applied when initPlayer rebuilds the
     * player.
     */
    public boolean wasPlaying;
    /**
     * -1 means no saved window, and initPlayer then goes through startSelectedVideo; releasePlayer
     * sets it, and onCreate and onPlayerError reset it.
     */
    public int savedWindowIndex;
    /**
     * Position for savedWindowIndex, or TIME_UNSET for the window's default position.
     */
    public long savedPosition;
    public ArrayList<VideoItem> playlist;
    public ArrayList<VideoItem> allVideos;
    public VideoRepository videoRepository;
    /**
     * Start and end points of the current touch gesture in view coordinates, set on ACTION_DOWN
     * and ACTION_UP.
     */
    public float touchStartX, touchStartY, touchUpX, touchY;
    /**
     * Distance from the down point on the latest ACTION_MOVE, rounded up; comparing the two
     * decides whether a drag counts as vertical.
     */
    public long dragX, dragY;
    public AppPreferences playerPrefs;
    public String currentUrl;
    public boolean isAutoOrientation;
    public float touchX;
    public AlertDialog dialog;
    public RelativeLayout rootLayout;
    /**
     * Brightness at the start of a drag, on the 0 to 255 scale shared with the system setting.
     */
    public float startBrightness;
    /**
     * isLocked keeps taps from showing the controls; the other two record which vertical drag mode
     * is active in the current gesture.
     */
    public boolean isLocked, isChangingVolume, isMenuOpen;
    /**
     * Set when the overlay permission screen is launched from the menu; the next onResume checks
     * the permission once and clears the flag.
     */
    public boolean overlayPermissionPending, isBrightnessDrag;
    /**
     * Music stream volume at the start of a volume drag, in the stream's own steps.
     */
    public int startVolume;
    public Display display;
    public TextView scaleText;
    /**
     * Value of the "screen" preference read during the size probe.
     */
    public String screenMode;
    /**
     * Side flags set on ACTION_DOWN; a touch exactly on the centre line keeps the values from the
     * previous gesture.
     */
    public boolean isRightSide;
    public boolean isLeftSide;
    /**
     * Set for a launch with no extras and no URL; the last-session position then wins in
     * resumePlayback and onDismissAction.
     */
    public boolean resumeFromLastSession = false;
    /**
     * Private-list file names have one leading character that is left out of titles;
     * setupPlayerListeners clears this flag after the first title.
     */
    public boolean fromPrivateList = false;
    public boolean manualRotate;
    /**
     * The pause button clears any callbacks queued on this handler.
     */
    public Handler pauseHandler;
    /**
     * Posts ControlsHideTask 4000 ms after the controls are shown; a second tap within 2000 ms
     * removes what is pending.
     */
    public Handler controlsHideHandler;
    public Point screenSize;
    /**
     * SystemClock.elapsedRealtime of the last short tap, compared on the next tap.
     */
    public long lastTapTimeMs = 0;
    /**
     * Audio session id from the analytics listener, static so it outlives one player; the
     * equalizer menu item passes it on.
     */
    public static int sessionId;
    /**
     * Step in the resize-mode cycle of the fullscreen button, 0 to 4.
     */
    public int scaleModeIndex = 0;
    /**
     * Orientation constant chosen from the probed video size; -1 until the probe reports a size.
     */
    public int videoOrientation = -1;
    /**
     * Kept so onDestroy can unregister the accelerometer listener that onCreate registered.
     */
    public OrientationSensorListener orientationListener;

    /**
     * On AUDIOFOCUS_GAIN, volume goes back to 1 and playback resumes; when ducking is allowed it
     * drops to 0.2. Any other focus change, such as a full loss, falls through the switch without
     * action.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1);
                        exoPlayer.setPlayWhenReady(true);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(.2f);
                    }
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // The default of 0 is used when the setting cannot be read.
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);

            try {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Request audio focus for playback
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,

                        AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            initScreenSize();
            bindViews();
            // Must run before restoreBrightness and readIntentExtras; the empty videoItems list
            // created here may be replaced by the list from the intent.
            initHelpers();
            restoreBrightness();
            if (isAutoOrientation) {
                showButton(orientationButton, View.GONE);
            }
            brightnessSlider.setProgress(systemBrightness);
            readIntentExtras();
            bindClickListeners();
            try {
                SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    // Accelerometer events arrive at the game rate until onDestroy unregisters the
                    // listener.
                    sensorManager.registerListener(orientationListener = new OrientationSensorListener(HDMXPlayerPlayer.this), sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_GAME);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(this, getString(R.string.some_error));
            }
            // No saved window and TIME_UNSET mark a fresh start, so the first initPlayer takes the
            // startSelectedVideo path instead of restoring a position.
            wasPlaying = true;
            savedWindowIndex = -1;
            savedPosition = TIME_UNSET;

        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * screenWidth comes from Display.getSize, while screenHeight is then overwritten with
     * heightPixels from the resource display metrics; both are read once, in onCreate.
     */
    public final void initScreenSize() {
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Must run before bindClickListeners and before any gesture or playback code touches these
     * views; it also fetches the AudioManager used by volume drags.
     */
    public final void bindViews() {
        playerView = findViewById(R.id.exo_player_view);
        nextButton = findViewById(R.id.imb_next);
        pauseButton = findViewById(R.id.imb_pause);
        playButton = findViewById(R.id.imb_play);
        prevButton = findViewById(R.id.imb_prev);
        fullscreenButton = findViewById(R.id.imb_full);
        screenshotButton = findViewById(R.id.screenshort);
        durationText = findViewById(R.id.tv_exo_duration);
        positionText = findViewById(R.id.tv_exo_position);
        seekBar = findViewById(R.id.exo_progress_seek);
        orientationButton = findViewById(R.id.imb_orientation);
        controlsLayout = findViewById(R.id.lv_player_control);
        brightnessSliderContainer = findViewById(R.id.brightness_slider_container);
        brightnessSlider = findViewById(R.id.brightness_slider);
        brightnessCenterText = findViewById(R.id.brightness_center_text);
        brightnessPercText = findViewById(R.id.brigtness_perc_center_text);
        lockButton = findViewById(R.id.btn_lock);
        unlockButton = findViewById(R.id.btn_unlock);
        topBar = findViewById(R.id.lv_top);
        titleText = findViewById(R.id.tv_title);
        volumeContainer = findViewById(R.id.lv_volume_container);
        volumeBarProgress = findViewById(R.id.pb_volume);
        volumeCenterIcon = findViewById(R.id.img_volumeCenter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeCenterContainer = findViewById(R.id.lv_containerCenter_volume);
        volumeCenterText = findViewById(R.id.tv_vol_centerText);
        moreButton = findViewById(R.id.img_more_player);
        backButton = findViewById(R.id.img_player_back);
        loadingBar = findViewById(R.id.pr_player);
        scaleText = findViewById(R.id.tv_player_screenScale);
        rootLayout = findViewById(R.id.rl_player_root);
    }


    public final void bindClickListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are swapped first, and playback resumes only if the player exists
                // and is paused.
                showButton(pauseButton, View.VISIBLE);
                showButton(playButton, View.GONE);
                if (exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when there is an earlier item. Position is saved first, while
                // lastVideoIndex still points at the old item. The seek to TIME_UNSET selects the
                // previous window at its default position, paused, so startSelectedVideo can
                // decide where it starts. switchingVideo makes a resume use the repository
                // position.
                if (exoPlayer != null && videoIndex > 0) {
                    savePlaybackPosition();
                    switchingVideo = true;
                    exoPlayer.seekTo(videoIndex - 1, TIME_UNSET);
                    exoPlayer.setPlayWhenReady(false);
                    videoIndex = videoIndex - 1;
                    startSelectedVideo();
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButton(pauseButton, View.GONE);
                showButton(playButton, View.VISIBLE);
                // Callbacks on pauseHandler are cleared only when this click actually paused the
                // player.
                if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    exoPlayer.setPlayWhenReady(false);
                    if (pauseHandler != null) {
                        pauseHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of Prev: it needs a later item, for example videoIndex 2 in a list of 4
                // moves to 3, while index 3 does nothing.
                if (videoItems != null && exoPlayer != null && videoIndex < videoItems.size() - 1) {
                    savePlaybackPosition();

                    switchingVideo = true;
                    exoPlayer.seekTo(videoIndex + 1, TIME_UNSET);
                    exoPlayer.setPlayWhenReady(false);
                    videoIndex = videoIndex + 1;
                    startSelectedVideo();
                }
            }
        });
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rootView = rootLayout;
                // The bitmap takes the current size of the root layout; a width or height of 0
                // makes Bitmap.createBitmap throw IllegalArgumentException, which the IOException
                // catch below does not handle.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                screenshotBitmap = bitmap;
                Toast.makeText(getApplicationContext(), "Screenshot captured..!", Toast.LENGTH_LONG).show();
                try {
                    if (screenshotBitmap != null) {
                        saveScreenshot(screenshotBitmap);
                    }
                    // The "saved" toast appears only when saveScreenshot returns without an
                    // IOException.
                    Toast.makeText(getApplicationContext(), "Screenshot saved..!", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 0, clicks go through FILL, FIXED_HEIGHT, ZOOM and FIXED_WIDTH, and the
                // fourth click resets the index to 0, so the fifth shows FILL again. The final FIT
                // branch runs only if the public index holds some other value when clicked. Each
                // branch shows a label that hideScaleText removes.
                scaleModeIndex++;
                if (scaleModeIndex == 1) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_fill);
                    hideScaleText();
                } else if (scaleModeIndex == 2) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_crop);
                    hideScaleText();

                } else if (scaleModeIndex == 3) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_stretch);
                    hideScaleText();
                } else if (scaleModeIndex == 4) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    scaleText.setVisibility(View.VISIBLE);
                    scaleText.setText(R.string.scale_FIT);
                    hideScaleText();
                    scaleModeIndex = 0;
                } else {
                    try {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_FIT);
                        hideScaleText();
                        scaleModeIndex = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
                    }
                }

            }
        });

        orientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only portrait and landscape are toggled; any other configuration value leaves
                // the orientation unchanged.
                deviceOrientation = getResources().getConfiguration().orientation;
                manualRotate = true;
                if (deviceOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        });


        // Progress is in milliseconds because the max is set to the duration on STATE_READY. Only
        // user-made changes seek, so progressUpdater's own setProgress calls do not cause seeks.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // onTouch always returns true, so this activity handles every touch on the player view.
        playerView.setOnTouchListener(this);

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With playerView disabled, Android does not pass touches to its OnTouchListener,
                // so gestures stop until Unlock enables the view again.
                playerView.setEnabled(false);
                showButton(unlockButton, View.VISIBLE);
                isLocked = true;
                topBar.setVisibility(View.GONE);
                controlsLayout.setVisibility(View.GONE);
                lockButton.setImageResource(R.drawable.ic_lock);
                showButton(orientationButton, View.GONE);
            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlock shows the orientation button even when isAutoOrientation is set.
                playerView.setEnabled(true);
                showButton(unlockButton, View.GONE);
                isLocked = false;
                topBar.setVisibility(View.VISIBLE);
                controlsLayout.setVisibility(View.VISIBLE);
                showButton(orientationButton, View.VISIBLE);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections from this popup arrive in onMenuItemClick.
                isMenuOpen = true;
                PopupMenu popup = new PopupMenu(new ContextThemeWrapper(HDMXPlayerPlayer.this, R.style.PopupMenu), view);
                popup.setOnMenuItemClickListener(HDMXPlayerPlayer.this);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.hdmxplayermenu, popup.getMenu());
                popup.show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Shows or hides a button together with the label laid over it in its FrameLayout. */
    public static void showButton(View button, int visibility) {
        button.setVisibility(visibility);
        ((View) button.getParent()).setVisibility(visibility);
    }

    /**
     * Both Handlers are created without a looper argument in onCreate, so their tasks run on the
     * main thread.
     */
    public final void initHelpers() {
        playerPrefs = new AppPreferences(HDMXPlayerPlayer.this);
        videoItems = new ArrayList<>();
        videoRepository = new VideoRepository(this);
        playlist = new ArrayList<>();
        getWindow();
        pauseHandler = new Handler();
        controlsHideHandler = new Handler();
    }

    /**
     * Each call posts its own hide 1000 ms later; after clicks at 0 ms and 600 ms, the first task
     * hides the label at 1000 ms, only 400 ms after the second click.
     */
    public final void hideScaleText() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleText.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Two paths. A single URL becomes a one-item list, persisted through setVideoList so popup and
     * last-session launches can find it. Otherwise type 2 and 3 items are removed, and each
     * remaining item gets its own media source; more than one are passed together to
     * new ConcatenatingMediaSource(...).
     */
    public final void initPlayer() {
        try {
            if (isUrlPlayback) {
                // Recreated on every build, because newSimpleInstance needs trackSelector and
                // buildMediaSource needs dataSourceFactory.
                initDataSourceFactories();
                MediaSource mediaSource;
                new DefaultLoadControl();
                if (currentUrl != null) {
                    // The probe runs before the player is created, and it opens the source on its
                    // own, apart from ExoPlayer.
                    detectVideoOrientation(currentUrl);
                    mediaSource = buildMediaSource(Uri.parse(currentUrl));
                    exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
                    playerView.setPlayer(exoPlayer);
                    VideoItem currentItem = new VideoItem();
                    currentItem.filePath = currentUrl;
                    currentItem.videoPath = currentUrl;
                    videoItems.clear();
                    videoItems.add(currentItem);
                    playerPrefs.setVideoList(videoItems);
                    // Like the list path below, a rebuild after releasePlayer restores what it saved.
                    if (savedWindowIndex != -1) {
                        // Seeking before prepare with resetPosition false keeps the restored
                        // window and position.
                        exoPlayer.seekTo(savedWindowIndex, savedPosition);
                        exoPlayer.prepare(mediaSource, false, false);
                        exoPlayer.setPlayWhenReady(wasPlaying);
                    } else {
                        // With resetPosition true, prepare starts from the default position, and
                        // startSelectedVideo then seeks where it decides.
                        exoPlayer.prepare(mediaSource, true, false);
                        startSelectedVideo();
                    }
                    // Listeners are attached to each new player; the one it replaced was released,
                    // so callbacks are not doubled.
                    setupPlayerListeners();
                }
            } else if (videoItems != null && !videoItems.isEmpty()) {
                // Filtering happens before sources are built, so window i of the player always
                // corresponds to videoItems index i.
                removeInvalidItems();
                initDataSourceFactories();
                MediaSource mediaSource;
                new DefaultLoadControl();
                int videoListSize = videoItems.size();
                MediaSource[] mediaSources = new MediaSource[videoListSize];
                playerPrefs.setVideoList(videoItems);
                detectVideoOrientation(videoItems.get(videoIndex).videoPath);
                for (int i = 0; i < videoItems.size(); i++) {
                    mediaSources[i] = buildMediaSource(Uri.parse(videoItems.get(i).videoPath));
                }
                // A single item is used directly; for example 3 items become windows 0, 1 and 2 of
                // one concatenated timeline, which Next, Prev and the discontinuity listener move
                // through.
                mediaSource = (videoListSize == 1 ? mediaSources[0]
                        : new ConcatenatingMediaSource(mediaSources));
                exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
                playerView.setPlayer(exoPlayer);
                boolean haveStartPosition = savedWindowIndex != -1;
                if (haveStartPosition) {
                    exoPlayer.seekTo(savedWindowIndex, savedPosition);
                    exoPlayer.prepare(mediaSource, false, false);
                    exoPlayer.setPlayWhenReady(wasPlaying);
                    setupPlayerListeners();
                } else {
                    // Nothing is seeked yet at this point; startSelectedVideo selects the window
                    // and position.
                    exoPlayer.prepare(mediaSource, false, false);
                    startSelectedVideo();
                    setupPlayerListeners();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
        }
    }

    @Override
    public void onResume() {
        // Works with onStart, which builds the player when Util.SDK_INT is above 23. This covers the
        // other case, and any resume where releasePlayer left exoPlayer null, so a player exists
        // after every return to the foreground.
        if ((Util.SDK_INT <= 23 || exoPlayer == null)) {
            initPlayer();
        }
        // The permission is checked on the first resume after the settings screen was opened, and
        // the popup starts only if it was granted.
        if (overlayPermissionPending) {
            overlayPermissionPending = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                startFloatingService();
            } else {
                Toast.makeText(this, "not granted", Toast.LENGTH_SHORT)
                        .show();
            }
        }


        super.onResume();
    }

    /**
     * Two separate DefaultBandwidthMeter instances are created, one for adaptive track selection
     * and one reported to by the data sources.
     */
    public final void initDataSourceFactories() {
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter()));
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SongShakes"),
                new DefaultBandwidthMeter());
    }


    /**
     * The root is made INVISIBLE while the start position is chosen, and each branch that starts
     * playback makes it VISIBLE again. If the default preference matches none of "start", "resume"
     * or "Ask", nothing is seeked and the root stays invisible.
     */
    public final void startSelectedVideo() {
        try {
            rootLayout.setVisibility(View.INVISIBLE);
            String currentVideoPath = null;
            // The repository list is reloaded on every call, so ids reflect its current content.
            allVideos = videoRepository.getAllVideos();
            if (isUrlPlayback) {
                currentListIndex = indexOfVideo(allVideos, currentUrl);
                currentVideoPath = currentUrl;
            } else if (videoItems != null && !videoItems.isEmpty()) {
                currentVideoPath = videoItems.get(videoIndex).filePath;
                currentListIndex = indexOfVideo(allVideos, currentVideoPath);
            }
            // 0 is both "not found" and a possible id, and either way the video counts as
            // unwatched. Otherwise the size field is taken as the watched value: 45 leads to the
            // preference check, while 0 or 100 starts from the default position.
            if (currentListIndex != 0) {
                watchedPercent = videoRepository.getVideo(currentListIndex).size;
            } else {
                watchedPercent = 0;
            }
            if (watchedPercent > 0 && watchedPercent < 100) {
                // Comparisons ignore case; "Ask" defers playback to the dialog callbacks onClicked
                // and onDismissAction.
                if (playerPrefs.getDefault().equalsIgnoreCase("start")) {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(videoIndex, TIME_UNSET);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                } else if (playerPrefs.getDefault().equalsIgnoreCase("resume")) {
                    resumePlayback();
                } else if (playerPrefs.getDefault().equalsIgnoreCase("Ask")) {
                    showResumeDialog(currentVideoPath);
                }
            } else {
                // This path covers unwatched or fully watched videos and starts the selected
                // window from its default position.
                exoPlayer.seekTo(videoIndex, TIME_UNSET);
                exoPlayer.setPlayWhenReady(true);
                rootLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
        }
    }

    /**
     * Each URI becomes an extractor-based progressive source that reads through dataSourceFactory,
     * so initDataSourceFactories has to run before this.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        Assertions.checkState(true);
        return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1048576, null, null);
    }

    /**
     * MediaPlayer.prepare() is synchronous, so this call blocks the calling thread until the
     * source is ready or fails. Failures are only logged and leave videoOrientation at its
     * previous value, initially -1. The probe player is released once it has reported the size,
     * or when it fails.
     */
    public void detectVideoOrientation(String url) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // Example: 720 by 1280 gives portrait, 1920 by 1080 gives landscape, and a
                    // square frame also counts as landscape.
                    if (width < height) {
                        videoOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else {
                        videoOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }

                    // The "screen" preference defaults to "landscape". "automatic" sets
                    // isAutoOrientation, "landscape" requests the orientation that matches the
                    // video, and any other value requests nothing.
                    screenMode = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                            .getString("screen", "landscape");
                    if (screenMode.equalsIgnoreCase("automatic")) {
                        isAutoOrientation = true;
                    } else if (screenMode.equalsIgnoreCase("landscape")) {
                        int orientation = videoOrientation;
                        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            Log.d(logTag, "getOrientationFromShared: por" + videoOrientation);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            Log.d(logTag, "getOrientationFromShared: " + videoOrientation);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                    // The probe player is released inside its own size callback.
                    mp.release();
                }
            });
        } catch (IOException | IllegalArgumentException | IllegalStateException
                | SecurityException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Called from onPause, onStop and onDestroy; only the first call after a build acts, because
     * it sets exoPlayer to null. The saved triple is what initPlayer restores, and the nulled
     * player also makes progressUpdater stop rescheduling.
     */
    public final void releasePlayer() {
        if (exoPlayer != null) {
            wasPlaying = exoPlayer.getPlayWhenReady();
            savedWindowIndex = exoPlayer.getCurrentWindowIndex();
            // The current position, floored at 0, is kept only when exoPlayer.isCurrentWindowSeekable() is true;
            // otherwise TIME_UNSET is recorded.
            savedPosition = exoPlayer.isCurrentWindowSeekable() ? Math.max(0, exoPlayer.getCurrentPosition())
                    : TIME_UNSET;
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * The title is the file name up to its first dot, e.g. "movie.final.mp4" gives "movie"; a name
     * without a dot is used whole.
     * Private-list items also drop the first character of the name. fromPrivateList is cleared
     * after use, so this affects only the first title.
     */
    public final void setupPlayerListeners() {
        try {
            if (exoPlayer != null) {
                if (isUrlPlayback) {
                    String name = new File(currentUrl).getName();
                    titleText.setText(name.indexOf(".") < 0 ? name : name.substring(0, name.indexOf(".")));
                } else if (fromPrivateList) {
                    fromPrivateList = false;
                    String name = new File(videoItems.get(videoIndex).filePath).getName().substring(1);
                    titleText.setText(name.indexOf(".") < 0 ? name : name.substring(0, name.indexOf(".")));
                } else {
                    String name = new File(videoItems.get(videoIndex).filePath).getName();
                    titleText.setText(name.indexOf(".") < 0 ? name : name.substring(0, name.indexOf(".")));
                }
                Player.EventListener playerListener = new Player.EventListener() {
                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // STATE_READY logs the duration here, and the later branch also acts on
                        // it.
                        if (playbackState == Player.STATE_READY) {
                            Log.e("----playerready", "" + exoPlayer.getDuration());
                        }
                        // Every state change stores the current window index with a synchronous
                        // commit, then hands the title path to setVideoTitle, which is what a
                        // last-session launch reads back.
                        lastVideoIndex = exoPlayer.getCurrentWindowIndex();
                        (playerPrefs.editor = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context)).edit())
                                .putInt("video_position", lastVideoIndex);
                        playerPrefs.editor.commit();
                        if (isUrlPlayback) {
                            playerPrefs.setVideoTitle(currentUrl);
                        } else if (videoItems != null && !videoItems.isEmpty()) {
                            playerPrefs.setVideoTitle(videoItems.get(lastVideoIndex).filePath);
                        }
                        // On READY the seek bar max becomes the duration in milliseconds and the
                        // progress loop starts after 1 s; ENDED, which a concatenated list reaches
                        // only after its last window, finishes the activity.
                        if (playbackState == Player.STATE_READY) {
                            loadingBar.setVisibility(View.GONE);
                            seekBar.setMax((int) exoPlayer.getDuration());
                            seekBar.postDelayed(progressUpdater, 1000);
                        } else if (playbackState == Player.STATE_ENDED) {
                            finish();
                            loadingBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // Saved state is reset so the next initPlayer starts fresh; the dialog
                        // cannot be cancelled, leaving OK as the only way out.
                        wasPlaying = true;
                        savedWindowIndex = -1;
                        savedPosition = TIME_UNSET;
                        AlertDialog.Builder builder = new AlertDialog.Builder(HDMXPlayerPlayer.this);
                        builder.P.mMessage = "Can't play this saxvideoplayers";
                        builder.setPositiveButton(R.string.ok, new ErrorDialogOkListener(HDMXPlayerPlayer.this));
                        dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void onSeekProcessed() {
                    }

                    // lastVideoIndexPlayed starts at -1, so the first call with argument 0 always
                    // counts as a change. When the window index has moved and next_auto_setting
                    // (default true) is off, the activity closes instead of going on. videoIndex follows
                    // the window index, so Next and Prev go on from the item now playing.
                    @Override
                    public void onPositionDiscontinuity(int reason) {
                        int index = videoIndex = exoPlayer.getCurrentWindowIndex();
                        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
                            if (index != lastVideoIndexPlayed) {
                                if (!(playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                                        .getBoolean("next_auto_setting", true)) {
                                    finish();
                                }
                                lastVideoIndexPlayed = index;
                            }
                        }
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }
                };
                // Registration goes straight into the player's internal listener set, after the
                // same main-thread check that addListener performs.
                exoPlayer.verifyApplicationThread();
                exoPlayer.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerListener));

                AnalyticsListener analyticsListener = new AnalyticsListener() {

                    @Override
                    public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {

                    }

                    @Override
                    public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int audioSessionId) {
                        // Of all the analytics callbacks, only this one does anything: it keeps
                        // the audio session id for the equalizer.
                        sessionId = audioSessionId;
                    }

                    @Override
                    public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {

                    }

                    @Override
                    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {

                    }

                    @Override
                    public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {

                    }

                    @Override
                    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int trackType, long totalBytesLoaded, long bytesLoadedSinceLastUpdate) {

                    }

                    @Override
                    public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {

                    }

                    @Override
                    public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean enabled) {

                    }

                    @Override
                    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int rotation, float pixelRatio) {

                    }

                    @Override
                    public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

                    }

                    @Override
                    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {

                    }

                    @Override
                    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

                    }

                    @Override
                    public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {

                    }

                    @Override
                    public void onReadingStarted(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {

                    }

                    @Override
                    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {

                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {

                    }

                    @Override
                    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {

                    }

                    @Override
                    public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {

                    }

                    @Override
                    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

                    }

                    @Override
                    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Surface surface) {

                    }

                    @Override
                    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

                    }

                    @Override
                    public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {

                    }

                    @Override
                    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {

                    }

                    @Override
                    public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {

                    }

                    @Override
                    public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {

                    }

                    @Override
                    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {

                    }
                };
                exoPlayer.verifyApplicationThread();
                // The analytics listener is added directly to the collector's listener list after
                // the thread check.
                exoPlayer.analyticsCollector.listeners.add(analyticsListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
        }
    }

    /**
     * Not reset when the player is rebuilt, so it persists for the life of this activity instance.
     */
    public int lastVideoIndexPlayed = -1;
    /**
     * Reposts itself every 1000 ms only while exoPlayer.getPlayWhenReady() is true. Once that is false, the loop
     * stops until the player listener reaches STATE_READY again. Each tick stores the raw position as
     * "video_current", and the total and position as formatted text.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (exoPlayer != null) {
                    if (seekBar != null && exoPlayer.getPlayWhenReady()) {
                        long totalDuration = exoPlayer.getDuration();
                        long currentPosition = exoPlayer.getCurrentPosition();
                        (playerPrefs.editor = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context)).edit())
                                .putLong("video_current", currentPosition);
                        playerPrefs.editor.commit();
                        // Text uses formatTime, for example 754000 ms shows as 12:34.
                        positionText.setText(formatTime(currentPosition));
                        durationText.setText(formatTime(totalDuration));
                        // Progress is set in code, so the seek listener sees fromUser false and
                        // does not seek.
                        seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                        (playerPrefs.editor = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context)).edit())
                                .putString("video_total", formatTime(totalDuration));
                        playerPrefs.editor.commit();
                        (playerPrefs.editor = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context)).edit())
                                .putString("video_duration", formatTime(currentPosition));
                        playerPrefs.editor.commit();
                        // Whole seconds are used: 90500 ms of 3600000 ms gives 90 of 3600, which
                        // is 2.5 and truncates to 2.
                        progressPercent = CalculatePercentage((int) (currentPosition / 1000), (int) (totalDuration / 1000));
                    }
                    // Rescheduling depends only on play-when-ready, so a pause stops the loop
                    // after its current tick.
                    if (exoPlayer.getPlayWhenReady()) {
                        seekBar.postDelayed(progressUpdater, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
            }
        }
    };

    /**
     * Truncates toward zero. With a total of 0, 0 over 0 is NaN and yields 0, while any positive
     * obtained value over 0 is Infinity and yields Integer.MAX_VALUE.
     */
    private int CalculatePercentage(long obtained, long total) {
        double percentage = (double) obtained / total * 100.0;
        return Double.valueOf(percentage).intValue();
    }

    /**
     * Example: 3725000 ms gives 1 hour, then 125000 gives 2 minutes, then 5000 gives 5 seconds,
     * which is "1:2:05". Under an hour the hour part is dropped, so 65000 gives "1:05"; minutes
     * are never padded and seconds always have two digits.
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        millis %= (1000 * 60 * 60);
        // After the modulo, millis is below 3600000, so casting to int before dividing cannot
        // overflow.
        int minutes = (int) millis / (1000 * 60);
        millis %= (1000 * 60);
        int seconds = (int) millis / 1000;
        return (hours > 0 ? hours + ":" : "") +
                minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Usually a no-op, since onPause already released the player; the sensor listener and
        // audio focus are then given back.
        releasePlayer();
        if (orientationListener != null) {
            ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(orientationListener);
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is built on start; onResume then finds it present and skips its
        // own build.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onPause this finds exoPlayer null; a later onStart rebuilds from the saved triple.
        releasePlayer();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause means a pause and resume without stop is rebuilt by onResume, which
        // sees exoPlayer null.
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // super runs first, which also pops a shown equalizer fragment; the position is saved
        // after it either way.
        super.onBackPressed();
        Log.e("myback", "onBackPressed: ");
        savePlaybackPosition();
        // When HDMXPlayerFloatingService.openedFromPopup is set, opens the video list and clears that flag.
        if (HDMXPlayerFloatingService.openedFromPopup) {
            // In URL mode the first call has already cleared isUrlPlayback, so this second call
            // takes the list branch.
            savePlaybackPosition();
            Intent intentService = new Intent(this, HDMXPlayerVideoList.class);
            startActivity(intentService);
            finish();

            HDMXPlayerFloatingService.openedFromPopup = false;
        }
    }

    /**
     * In URL mode the position and progressPercent are stored under currentUrl and isUrlPlayback
     * is cleared; otherwise they are stored under the path at lastVideoIndex. The lookup loops do
     * not change what gets stored.
     */
    public final void savePlaybackPosition() {
        try {
            playlist = videoRepository.getAllVideos();
            if (isUrlPlayback) {
                isUrlPlayback = false;
                for (VideoItem item : playlist) {
                    if (item.filePath != null && item.filePath.equals(currentUrl)) {
                        long position = exoPlayer.getCurrentPosition();
                        int index = (int) item.id;
                        break;
                    }
                }
                videoRepository.updatePlayback(currentUrl, exoPlayer.getCurrentPosition(), progressPercent);
            } else if (exoPlayer != null && videoItems != null && !videoItems.isEmpty()) {
                for (VideoItem item : playlist) {
                    if (item.filePath != null && item.filePath.equals(videoItems.get(lastVideoIndex).filePath)) {
                        String path = videoItems.get(lastVideoIndex).filePath;
                        long position = exoPlayer.getCurrentPosition();
                        int index = (int) item.id;
                        break;
                    }
                }
                videoRepository.updatePlayback(videoItems.get(lastVideoIndex).filePath,
                        exoPlayer.getCurrentPosition(), progressPercent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2084 is the code of the overlay permission request from the menu; the popup starts only
        // on RESULT_OK.
        if (requestCode == 2084) {
            if (resultCode == RESULT_OK) {
                startFloatingService();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The popup gets the current window's path, its position in milliseconds and the window index;
     * the activity then finishes, which triggers the usual release in onPause.
     */
    public final void startFloatingService() {
        try {
            Intent popupIntent = new Intent(this, HDMXPlayerFloatingService.class);
            popupIntent.putExtra("video_url", videoItems.get(exoPlayer.getCurrentWindowIndex()).filePath);
            popupIntent.putExtra("video_duration", exoPlayer.getCurrentPosition());
            popupIntent.putExtra("v_position", exoPlayer.getCurrentWindowIndex());
            startService(popupIntent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Opens an equalizer fragment over the player root, on the back stack under "equalizer",
        // so Back removes it.
        if (itemId == R.id.action_audio) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", sessionId);
                try {
                    FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
                    EqualizerFragment.Builder equalizerBuilder = EqualizerFragment.newBuilder();
                    // Accent color of the equalizer widget
                    EqualizerFragment.themeColor = Color.parseColor("#FF6C00");
                    // sessionId stays 0 until onAudioSessionId has fired for some player in this
                    // process.
                    int audioSessionId = equalizerBuilder.id = sessionId;
                    Bundle arguments = new Bundle();
                    arguments.putInt("audio_session_id", audioSessionId);
                    Fragment equalizerFragment = new EqualizerFragment();
                    equalizerFragment.setArguments(arguments);
                    fragmentTransaction.add(R.id.rl_player_root, equalizerFragment);
                    fragmentTransaction.addToBackStack("equalizer");
                    fragmentTransaction.commit();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MediaUtils.showToast(HDMXPlayerPlayer.this, "Some error occurs");
                }
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
            }
            return true;
        }
        // The current window's file is shared through a FileProvider content URI wrapped in an
        // ACTION_SEND chooser.
        if (itemId == R.id.action_share) {
            File share = new File(videoItems.get(exoPlayer.getCurrentWindowIndex()).videoPath);
            Uri uri = FileProvider.getPathStrategy(this, "com.deviltechnology.saxvideoplayers.fileprovider").getUriForFile(share);
            Log.e("Masage", String.valueOf(uri));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("saxvideoplayers/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share Video");
            startActivity(chooserIntent);
            return true;
        }
        if (itemId == R.id.action_others) {
            try {
                // Below API 23 no overlay permission is needed; otherwise the settings screen
                // opens and the result comes back through onActivityResult and onResume.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                    startFloatingService();
                } else {
                    String packageName = getPackageName();
                    Uri uri = Uri.parse("package:" + packageName);
                    Intent manageOverlayPermissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                    startActivityForResult(manageOverlayPermissionIntent, 2084);
                    overlayPermissionPending = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
            }
            return true;
        }
        // false lets other handlers see unknown menu items.
        return false;
    }

    /**
     * Only lists of two or more are filtered, so a single item stays even if it has type 2 or 3.
     */
    public final void removeInvalidItems() {
        try {
            if (videoItems != null && videoItems.size() > 1) {
                for (int counter = 0; counter < videoItems.size(); counter++) {
                    if (videoItems.get(counter).viewType == 2) {
                        // Decrementing after a removal rescans the index the next element moved
                        // into: [1,2,3,1] loses 2 at index 1, index 1 is checked again and 3 goes,
                        // leaving [1,1].
                        videoItems.remove(counter--);
                    } else if (videoItems.get(counter).viewType == 3) {
                        videoItems.remove(counter--);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Some error occurs remove", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the start position by priority: the last-session position from preferences first. Next
     * comes the repository entry when switching video, coming from the popup or playing a URL, and
     * last the list item's own position. Each flag except isUrlPlayback is cleared when used,
     * so it applies once. Setting resumeChosen makes a later dismissal of the resume dialog do
     * nothing.
     */
    public final void resumePlayback() {
        try {
            resumeChosen = true;
            if (resumeFromLastSession) {
                resumeFromLastSession = false;
                seekAndPlay(videoIndex, (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                        .getLong("video_current", 0));
            } else if (switchingVideo) {
                switchingVideo = false;
                seekAndPlay(videoIndex, getStoredPosition());
            } else if (isPopUp) {
                isPopUp = false;
                seekAndPlay(videoIndex, getStoredPosition());
            } else if (isUrlPlayback) {
                seekAndPlay(videoIndex, getStoredPosition());
            } else if (videoItems != null && !videoItems.isEmpty()) {
                seekAndPlay(videoIndex, videoItems.get(videoIndex).position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
        }
    }

    /**
     * The videoIndex parameter shadows the field. It shows the root that startSelectedVideo hid.
     */
    public final void seekAndPlay(int videoIndex, long time) {
        exoPlayer.seekTo(videoIndex, time);
        exoPlayer.setPlayWhenReady(true);
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Depends on currentListIndex from the latest startSelectedVideo call.
     */
    public final long getStoredPosition() {
        return videoRepository.getVideo(currentListIndex).position;
    }


    /**
     * Acts only when neither dialog button already started playback: resume sets resumeChosen and
     * start sets dialogDismissed.
     */
    @Override
    public void onDismissAction(String reason) {
        try {
            // Neither flag is cleared in this class, so once a dialog button has been used, later
            // dismissals in this activity do nothing.
            if (!resumeChosen && !dialogDismissed) {
                // A last-session launch resumes at the stored "video_current" position; any other
                // launch starts at the default position.
                if (resumeFromLastSession) {
                    resumeFromLastSession = false;
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(videoIndex, lastSavedPosition);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(videoIndex, TIME_UNSET);
                        exoPlayer.setPlayWhenReady(true);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
        }
    }

    @Override
    public void onClicked(View view) {
        try {
            // The checkbox only updates rememberResumeChoice, so it has to be set before a button
            // is pressed for the choice to be stored.
            if (view.getId() == R.id.tv_res_resume_dialog) {
                if (rememberResumeChoice) {
                    playerPrefs.setDefault("resume");
                }
                resumePlayback();
            } else if (view.getId() == R.id.tv_start_resume_dialog) {
                if (rememberResumeChoice) {
                    playerPrefs.setDefault("start");
                }
                // dialogDismissed must be set before the dialog's dismissal callback runs, so that
                // playback is not started twice.
                dialogDismissed = true;
                seekAndPlay(videoIndex, TIME_UNSET);
            } else if (view.getId() == R.id.cb_resume_dialog) {
                rememberResumeChoice = ((CheckBox) view).isChecked();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
        }
    }

    public final void showResumeDialog(String currentVideoPath) {
        Bundle bundle = new Bundle();
        try {
            // Private-list titles drop the first character of the passed path's file name, and
            // others take the name from videoItems; in both cases the title stops at the first
            // dot.
            if (fromPrivateList) {
                String name = new File(currentVideoPath).getName().substring(1);
                bundle.putString("video_title", name.indexOf(".") < 0 ? name : name.substring(0, name.indexOf(".")));
            } else {
                String name = new File(videoItems.get(videoIndex).filePath).getName();
                bundle.putString("video_title", name.indexOf(".") < 0 ? name : name.substring(0, name.indexOf(".")));
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            ResumeDialog resumeDialog = new ResumeDialog();
            resumeDialog.setArguments(bundle);
            resumeDialog.show(fragmentManager, "dialog_resume");
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some error occurs");
        }
    }

    public final void readIntentExtras() {
        try {
            Intent intent = getIntent();
            final String action = intent.getAction();
            final String type = intent.getType();
            Uri uri = intent.getData();
            // A view intent whose type starts with the checked prefix becomes URL playback, but
            // only when UriPathResolver returns a non-null path.
            if (Intent.ACTION_VIEW.equals(action) && type != null) {
                if (Intent.ACTION_VIEW.equals(action) && type.startsWith("saxvideoplayers/")) {
                    String realPath = UriPathResolver.getPath(this, uri);
                    if (realPath != null) {
                        isUrlPlayback = true;
                        currentUrl = realPath;
                    }
                }
            }
            Bundle extras = getIntent().getExtras();
            // Any extras, even unrelated ones, take this branch, and an unknown or missing FROM
            // only shows a toast while keeping whatever the view intent set.
            if (extras != null) {
                String from = getIntent().getStringExtra("FROM");
                if (from != null && from.equalsIgnoreCase("videoList")) {
                    fromPrivateList = false;
                    videoIndex = getIntent().getIntExtra("video_position", 0);
                    // getParcelableArrayListExtra returns null when the key is absent, and
                    // initPlayer then skips the list branch.
                    videoItems = getIntent().getParcelableArrayListExtra("video_list");
                    lastVideoIndex = videoIndex;
                } else if (from != null && from.equalsIgnoreCase("popUp")) {
                    isPopUp = true;
                    fromPrivateList = false;
                    // The list handed to setVideoList by an earlier initPlayer, with the popup's
                    // window index.
                    videoItems = playerPrefs.getVideoList();
                    videoIndex = getIntent().getIntExtra("video_position_service", 0);
                } else if (from != null && from.equalsIgnoreCase("main_search")) {
                    isUrlPlayback = true;
                    fromPrivateList = false;
                    currentUrl = getIntent().getStringExtra("video_url_search");
                } else if (from != null && from.equalsIgnoreCase("private_list")) {
                    fromPrivateList = true;
                    videoIndex = getIntent().getIntExtra("video_position_private", 0);
                    videoItems = getIntent().getParcelableArrayListExtra("video_list_private");
                    lastVideoIndex = videoIndex;
                } else {
                    MediaUtils.showToast(HDMXPlayerPlayer.this, getString(R.string.some_error));
                }
            } else if (!isUrlPlayback) {
                // Only with no extras and no view-intent path: index and position come from
                // "video_position" and "video_current", written by the player listener and
                // progressUpdater.
                resumeFromLastSession = true;
                videoIndex = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                        .getInt("video_position", 0);
                videoItems = playerPrefs.getVideoList();
                lastSavedPosition = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                        .getLong("video_current", 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            float currentX = event.getX();
            float currentY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    touchX = event.getX();
                    touchY = event.getY();
                    touchStartX = currentX;
                    touchStartY = currentY;
                    isChangingVolume = false;
                    isBrightnessDrag = false;
                    // The integer half of the width decides the side, for example x 539.5 on a
                    // 1080 px screen is left.
                    if (event.getX() < screenWidth / 2) {
                        isLeftSide = true;
                        isRightSide = false;
                    } else if (event.getX() > screenWidth / 2) {
                        isLeftSide = false;
                        isRightSide = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragX = (long) Math.ceil(event.getX() - touchX);
                    dragY = (long) Math.ceil(event.getY() - touchY);
                    float vDistance = currentY - touchStartY;
                    float xDifference = Math.abs(currentX - touchStartX);
                    float yDifference = Math.abs(vDistance);
                    // A mode is picked only while no mode is active, the finger is within 80 px of
                    // the start on both axes, and the last move is more vertical than horizontal.
                    // Once picked, it stays until the next ACTION_DOWN however far the finger
                    // goes.
                    if (!isChangingVolume && !isBrightnessDrag && xDifference <= 80 && yDifference <= 80
                            && Math.abs(dragY) > Math.abs(dragX)) {
                        if (isLeftSide) {
                            isBrightnessDrag = true;
                            WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
                            // A negative window brightness means the window follows the system, so
                            // the system value is read instead of scaling the window's fraction up
                            // to 0 to 255.
                            if (windowAttributes.screenBrightness < 0) {
                                try {
                                    startBrightness = android.provider.Settings.System.getInt(getContentResolver(),
                                            android.provider.Settings.System.SCREEN_BRIGHTNESS);
                                } catch (Settings.SettingNotFoundException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                startBrightness = windowAttributes.screenBrightness * 255;
                            }
                        } else if (isRightSide) {
                            isChangingVolume = true;
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                    if (isBrightnessDrag) {
                        float d = -vDistance; // Reverse brightness dragging behavior
                        // Dragging up gives a positive delta. Example: height 1920, an upward drag
                        // of 320 px gives 320*255*3/1920 = 127.5, truncated to 127; from 100,
                        // 227/255 is about 0.89.
                        int deltaV = (int) (d * 255 * BRIGHTNESS_STEP_FACTOR / screenHeight);
                        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
                        float brightness = (startBrightness + deltaV) / 255F;
                        // Results at or above 1 become 1, and results at or below 0 become 0.01.
                        if (brightness >= 1) {
                            windowAttributes.screenBrightness = 1f;
                        } else if (brightness <= 0) {
                            windowAttributes.screenBrightness = .01f;
                        } else {
                            windowAttributes.screenBrightness = brightness;
                        }
                        (playerPrefs.editor = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context)).edit())
                                .putString("last_bright", deltaV + "//" + startBrightness);
                        playerPrefs.editor.apply();
                        brightnessSliderContainer.setVisibility(View.VISIBLE);
                        brightnessCenterText.setVisibility(View.VISIBLE);
                        getWindow().setAttributes(windowAttributes);
                        // In the same example, 100 of 255 is 39.2 percent plus 3*320*100/1920 =
                        // 50, giving 89, clamped to 1 to 100.
                        float level = (startBrightness * 100f) / 255;
                        int percentage = (int) (level + (BRIGHTNESS_STEP_FACTOR * d * 100) / screenHeight);
                        if (percentage > 100) {
                            percentage = 100;
                        } else if (percentage < 1) {
                            percentage = 1;
                        }
                        brightnessSlider.setProgress(percentage);
                        brightnessPercText.setText(MessageFormat.format(" {0}", percentage));
                    }
                    if (isChangingVolume) {
                        volumeCenterContainer.setVisibility(View.VISIBLE);
                        float d = -vDistance; // Reverse volume dragging behavior
                        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Example: max 15, height 1920, 320 px up gives 15*320*3/1920 = 7.5,
                        // truncated to 7; from 5 the stream is set to 12.
                        int deltaV = (int) (streamMaxVolume * d * VOLUME_STEP_FACTOR / screenHeight);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + deltaV, 0);
                        // startVolume*100/streamMaxVolume is integer division before it becomes a
                        // float: 5*100/15 gives 33, and 33+50 gives 83.
                        float level = startVolume * 100 / streamMaxVolume;
                        int percentage = (int) (level + (VOLUME_STEP_FACTOR * d * 100) / screenHeight);
                        volumeContainer.setVisibility(View.VISIBLE);
                        if (percentage > 100) {
                            percentage = 100;
                        } else if (percentage < 0) {
                            percentage = 0;
                        }
                        // Below 1 percent the mute icon shows and the number is hidden.
                        if (percentage < 1) {
                            volumeCenterIcon.setImageResource(R.drawable.ic_volume_mute);
                            volumeCenterText.setVisibility(View.GONE);
                        } else if (percentage >= 1) {
                            volumeCenterIcon.setImageResource(R.drawable.ic_volume);
                            volumeCenterText.setVisibility(View.VISIBLE);
                        }
                        exoPlayer.setVolume(percentage);
                        volumeCenterText.setText(MessageFormat.format(" {0}", percentage));
                        volumeBarProgress.setProgress(percentage);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchUpX = event.getX();
                    float touchUpY = event.getY();
                    float xDiff = touchX - touchUpX;
                    float yDiff = touchY - touchUpY;
                    long elapsedTime = Calendar.getInstance().getTimeInMillis() - touchDownTime;
                    brightnessSliderContainer.setVisibility(View.GONE);
                    brightnessCenterText.setVisibility(View.GONE);
                    volumeCenterContainer.setVisibility(View.GONE);
                    volumeContainer.setVisibility(View.GONE);

                    // A seek needs a mostly horizontal gesture of more than 160 px. xDiff is down
                    // minus up, so a leftward swipe is positive and moves forward 7000 ms, while a
                    // rightward swipe moves back; a seek past 0 or past the duration is skipped.
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        if (Math.abs(xDiff) > 160) {
                            int direction = Float.compare(xDiff, 0);
                            int step = (direction > 0 || direction == 0) ? 1 : -1;
                            if (step < 0) {
                                if (exoPlayer != null) {
                                    long newPosition = (int) exoPlayer.getCurrentPosition() - 7000;
                                    if (newPosition >= 0) {
                                        exoPlayer.seekTo(newPosition);
                                    }
                                }
                            } else if (exoPlayer != null) {
                                long newPosition = (int) exoPlayer.getCurrentPosition() + 7000;
                                if (newPosition <= exoPlayer.getDuration()) {
                                    exoPlayer.seekTo(newPosition);
                                }
                            }
                        }
                    } else {
                        // A tap is a press shorter than SEEK_TIME. Both branches toggle the
                        // controls the same way, but a tap within 2000 ms of the previous one
                        // first cancels the pending ControlsHideTask.
                        if (elapsedTime < SEEK_TIME) {
                            long currentTime = SystemClock.elapsedRealtime();
                            if (currentTime - lastTapTimeMs < 2000) {
                                if (controlsHideHandler != null) {
                                    controlsHideHandler.removeCallbacksAndMessages(null);
                                }
                                if (areControlsVisible()) {
                                    controlsLayout.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    showButton(orientationButton, View.GONE);

                                } else {
                                    if (!isLocked) {
                                        controlsLayout.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        if (!isAutoOrientation) {
                                            showButton(orientationButton, View.VISIBLE);
                                        }
                                        // Showing the controls posts ControlsHideTask 4000 ms
                                        // later; while locked, a tap only hides them.
                                        controlsHideHandler.postDelayed(new ControlsHideTask(this), 4000);
                                    }
                                }
                            } else {
                                if (areControlsVisible()) {
                                    controlsLayout.setVisibility(View.GONE);
                                    topBar.setVisibility(View.GONE);
                                    showButton(orientationButton, View.GONE);
                                } else {
                                    if (!isLocked) {
                                        controlsLayout.setVisibility(View.VISIBLE);
                                        topBar.setVisibility(View.VISIBLE);
                                        if (!isAutoOrientation) {
                                            showButton(orientationButton, View.VISIBLE);
                                        }
                                        controlsHideHandler.postDelayed(new ControlsHideTask(this), 4000);
                                    }
                                }
                            }
                            lastTapTimeMs = SystemClock.elapsedRealtime();
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MediaUtils.showToast(HDMXPlayerPlayer.this, "Some Error Occurs");
        }
        // Returning true consumes the event, so the player view's own touch handling never runs.
        return true;
    }

    /**
     * The bitmap is encoded as JPEG at quality 100 in memory, then written to a folder at the
     * external storage root as the current millisecond time plus ".jpg". The directory is
     * returned, not the file. Write failures are logged and rethrown to the caller.
     */
    public File saveScreenshot(Bitmap screenshotBitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String absoluteOfPath = String.valueOf(Environment.getExternalStorageDirectory());
        File wallpaperDirectory = new File(absoluteOfPath + "/Foldername");
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            File f = new File(wallpaperDirectory, timeInMillis + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            Log.d("Fabsolute", "File Saved::--->" + f.getAbsolutePath());
            Log.d("Sabsolute", "File Saved::--->" + wallpaperDirectory.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        }
        return wallpaperDirectory;
    }

    /**
     * The same value as ExoPlayer's C.TIME_UNSET (Long.MIN_VALUE + 1); seekTo with it selects the
     * window's default position.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * With a factor of 3, a drag over one third of screenHeight covers the full range: 1920/3 =
     * 640 px gives 640*255*3/1920 = 255 brightness steps.
     */
    private static final float VOLUME_STEP_FACTOR = 3.0f;
    private static final float BRIGHTNESS_STEP_FACTOR = 3.0f;
    /**
     * Divisor that maps the stored start-plus-delta back to the 0 to 1 window brightness.
     */
    private static final int BRIGHTNESS_SIZE = 255;
    /**
     * Maximum press length in milliseconds for ACTION_UP to count as a tap.
     */
    private static final long SEEK_TIME = 150;

    /**
     * Only when "remember_bright" is on. For example "127//100.0" splits into 127 and 100.0, and
     * (100+127)/255 is about 0.89, clamped like a drag. A value that does not split into exactly
     * two parts is ignored, and non-numeric parts only show a toast.
     */
    public final void restoreBrightness() {
        if ((playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                .getBoolean("remember_bright", false)) {
            String lastBrightness = (playerPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(playerPrefs.context))
                    .getString("last_bright", "");
            try {
                String[] values = lastBrightness.split(Pattern.quote("//"));
                if (values.length == 2) {
                    float floatValue = Float.valueOf(values[1]);
                    int intValue = Integer.valueOf(values[0]);
                    WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
                    float brightness = (floatValue + intValue) / BRIGHTNESS_SIZE;
                    if (brightness >= 1) {
                        windowAttributes.screenBrightness = 1f;
                    } else if (brightness <= 0) {
                        windowAttributes.screenBrightness = .01f;
                    } else {
                        windowAttributes.screenBrightness = brightness;
                    }
                    getWindow().setAttributes(windowAttributes);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                MediaUtils.showToast(HDMXPlayerPlayer.this, "some error occurs");
            }
        }
    }

    /**
     * True only when all three views are VISIBLE, since the first group of conditions adds nothing
     * beyond the second; in automatic screen mode, where the orientation button stays hidden, the
     * other two suffice. INVISIBLE counts as hidden here.
     */
    public final boolean areControlsVisible() {
        return (controlsLayout.getVisibility() != View.GONE
                || topBar.getVisibility() != View.GONE
                || orientationButton.getVisibility() != View.GONE)
                && (controlsLayout.getVisibility() == View.VISIBLE
                && topBar.getVisibility() == View.VISIBLE
                && (isAutoOrientation || orientationButton.getVisibility() == View.VISIBLE));
    }

    /**
     * Returns the repository id of the first item with an equal path, not its list position; an
     * empty list or no match gives 0, the same as an item whose id is 0.
     */
    public int indexOfVideo(ArrayList<VideoItem> allVideos, String url) {
        for (VideoItem item : allVideos) {
            if (item.filePath.equals(url)) {
                return (int) item.id;
            }
        }
        return 0;
    }

}
