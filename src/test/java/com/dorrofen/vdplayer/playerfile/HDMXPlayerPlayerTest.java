/*
 * Drives the video player activity through Robolectric. Each test registers empty files with
 * ShadowMediaPlayer so that they report a chosen length, and builds an intent for one of the
 * activity's launch paths. It then advances the paused main looper by set amounts of virtual time,
 * so that playback, auto-advance, hide timers and saved positions happen on cue. Assertions then
 * check views, preferences and the rows kept by VideoRepository. The helpers video, items, run and
 * open are public and static so that other tests can build the same setups.
 */
package com.dorrofen.vdplayer.playerfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import app.floating.AppPreferences;
import app.model.VideoItem;
import app.player.core.data.VideoRepository;
import app.player.ui.ResumeDialog;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Writes to the same preferences the activity reads, so a value set before open applies to
     * that launch.
     */
    private final AppPreferences prefs = new AppPreferences(app);

    /**
     * Creates an empty file and registers its path so that a MediaPlayer given that path prepares
     * with duration ms and no preparation delay; the file has no bytes, so only this registration
     * makes it playable.
     */
    public static File video(String name, int ms) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        f.createNewFile();
        // The key is built from the same path string the items carry, so it matches the data
        // source the player is given; any other spelling of the path would miss the lookup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return f;
    }

    /**
     * Each item carries the path in both filePath and videoPath with viewType 1; stored position
     * and other fields keep their defaults.
     */
    public static ArrayList<VideoItem> items(File... files) {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (File f : files) {
            VideoItem v = new VideoItem();
            v.filePath = v.videoPath = f.getPath();
            v.viewType = 1;
            list.add(v);
        }
        return list;
    }

    /**
     * Moves the main looper's virtual clock forward by ms and runs every task that falls due, so
     * timed work such as hiding controls or ending a clip happens at a known point.
     */
    public static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Intent for the "videoList" launch path: the whole list plus the index to start at.
     */
    private Intent fromList(int pos, ArrayList<VideoItem> list) {
        return new Intent(app, HDMXPlayerPlayer.class).putExtra("FROM", "videoList")
                .putExtra("video_list", list).putExtra("video_position", pos);
    }

    /**
     * setup() takes the activity through create, start and resume; the short idle lets work posted
     * during startup run before any assertion.
     */
    public static HDMXPlayerPlayer open(Intent intent) {
        HDMXPlayerPlayer p = Robolectric.buildActivity(HDMXPlayerPlayer.class, intent).setup().get();
        run(10);
        return p;
    }

    /**
     * One pointer event with downTime 0 and the current uptime, sent through dispatchTouchEvent so
     * the view's touch handling sees it as a real gesture.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Down and up at the same point with no idle between them, so there is no travel and almost no
     * elapsed time, and the gesture reads as a tap rather than a swipe.
     */
    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 150, 200);
        touch(v, MotionEvent.ACTION_UP, 150, 200);
    }

    /**
     * Linear scan of every stored row; returns the first whose filePath equals the file's path, or
     * null when none has been saved.
     */
    private VideoItem stored(File f) {
        for (VideoItem v : new VideoRepository(app).getAllVideos()) if (v.filePath.equals(f.getPath())) return v;
        return null;
    }

    @Test
    public void playsListItemsAndClosesAtTheEnd() throws IOException {
        // With "start" the first item begins at zero and no resume dialog appears.
        prefs.setDefault("start");
        File a = video("first.clip.mp4", 3000), b = video("second.mp4", 3000);
        HDMXPlayerPlayer p = open(fromList(0, items(a, b)));
        // The title is the name cut at its first dot, so "first.clip.mp4" shows "first".
        assertEquals("first", p.titleText.getText().toString());
        // 2500 ms into a 3000 ms clip: the duration shows as "0:03" and the seek bar's max equals
        // the clip length in ms.
        run(2500);
        assertEquals("0:03", p.durationText.getText().toString());
        assertNotEquals("0:00", p.positionText.getText().toString());
        assertEquals(3000, p.seekBar.getMax());
        // A lower bound only, since playback starts a little after open returns.
        assertTrue(p.seekBar.getProgress() >= 1000);
        // The duration is also written to the preference "video_total" in the same m:ss form.
        assertEquals("0:03", prefs.preferences.getString("video_total", ""));
        Finger.tap(p.pauseButton);
        assertFalse(p.exoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, p.playButton.getVisibility());
        Finger.tap(p.playButton);
        assertTrue(p.exoPlayer.getPlayWhenReady());

        // Moving on saves the old item's place: about 2500 ms had played, so the stored position
        // is at least 1000.
        Finger.tap(p.nextButton);
        run(100);
        assertEquals(1, p.exoPlayer.getCurrentWindowIndex());
        assertTrue(stored(a).position >= 1000);
        // Going back saves a row for the item being left as well.
        Finger.tap(p.prevButton);
        run(100);
        assertEquals(0, p.exoPlayer.getCurrentWindowIndex());
        assertNotNull(stored(b));

        // Item 0 is 3000 ms long, so 3500 ms carries playback on to item 1, and another 3500 ms
        // ends the last item and finishes the activity.
        run(3500);
        assertEquals(1, p.exoPlayer.getCurrentWindowIndex());
        assertFalse(p.isFinishing());
        run(3500);
        assertTrue(p.isFinishing());
    }

    @Test
    public void closesWhenNextStartsByItselfWithAutoPlayOff() throws IOException {
        // With auto-play off, a 2000 ms first clip ends within 2500 ms and the activity closes
        // instead of starting "b.mp4".
        prefs.setNextAuto(false);
        HDMXPlayerPlayer p = open(fromList(0, items(video("a.mp4", 2000), video("b.mp4", 2000))));
        run(2500);
        assertTrue(p.isFinishing());
    }

    @Test
    public void storedPercentFollowsTheDefault() throws IOException {
        File f = video("movie.mp4", 10000);
        // Stored at 4000 of 10000 ms (40 percent); the list item carries the same position.
        new VideoRepository(app).updatePlayback(f.getPath(), 4000, 40);
        ArrayList<VideoItem> list = items(f);
        list.get(0).position = 4000;

        prefs.setDefault("start");
        // Each open starts a new activity on the same list: "start" ignores the stored place, and
        // "resume" seeks to it.
        assertTrue(open(fromList(0, list)).exoPlayer.getCurrentPosition() < 4000);
        prefs.setDefault("resume");
        assertTrue(open(fromList(0, list)).exoPlayer.getCurrentPosition() >= 4000);

        // With "Ask", the dialog tagged "dialog_resume" appears and playback stays paused until a
        // choice is made.
        prefs.setDefault("Ask");
        HDMXPlayerPlayer p = open(fromList(0, list));
        ResumeDialog dialog = (ResumeDialog) p.getFragmentManager().findFragmentByTag("dialog_resume");
        assertEquals("movie", dialog.titleText.getText().toString());
        assertFalse(p.exoPlayer.getPlayWhenReady());
        // Ticking the box and then clicking resolutionText resumes at 4000 ms and saves "resume"
        // as the new default.
        dialog.rememberCheckBox.performClick();
        dialog.resolutionText.performClick();
        run(10);
        assertTrue(p.exoPlayer.getPlayWhenReady());
        assertTrue(p.exoPlayer.getCurrentPosition() >= 4000);
        assertEquals("resume", prefs.getDefault());
    }

    @Test
    public void opensEachSource() throws IOException {
        // One file per launch path; ".secret.mp4" starts with a dot.
        File s = video("search.mp4", 5000), hidden = video(".secret.mp4", 5000), a = video("one.mp4", 5000),
                b = video("two.mp4", 5000), v = video("viewed.mp4", 5000);
        // The search path takes a single path, and the full path is saved as the video title in
        // preferences.
        HDMXPlayerPlayer p = open(new Intent(app, HDMXPlayerPlayer.class).putExtra("FROM", "main_search")
                .putExtra("video_url_search", s.getPath()));
        assertEquals("search", p.titleText.getText().toString());
        assertEquals(s.getPath(), prefs.getVideoTitle());

        // The private path uses its own extra keys; index 1 opens ".secret.mp4", titled "secret".
        p = open(new Intent(app, HDMXPlayerPlayer.class).putExtra("FROM", "private_list")
                .putExtra("video_list_private", items(a, hidden)).putExtra("video_position_private", 1));
        assertEquals("secret", p.titleText.getText().toString());
        assertEquals(1, p.exoPlayer.getCurrentWindowIndex());

        // The popUp path reads the list from preferences and only the index from the intent.
        prefs.setVideoList(items(a, b));
        p = open(new Intent(app, HDMXPlayerPlayer.class).putExtra("FROM", "popUp").putExtra("video_position_service", 1));
        assertEquals("two", p.titleText.getText().toString());

        // An intent without "FROM" falls back to the stored list and the stored "video_position";
        // commit() writes synchronously, so the value is in place before open reads it.
        prefs.setVideoList(items(a, b));
        prefs.preferences.edit().putInt("video_position", 1).commit();
        p = open(new Intent(app, HDMXPlayerPlayer.class));
        assertEquals(b.getPath(), prefs.getVideoTitle());

        // A VIEW intent with a file URI is titled from the file name and starts playing at once.
        p = open(new Intent(Intent.ACTION_VIEW).setClass(app, HDMXPlayerPlayer.class)
                .setDataAndType(Uri.fromFile(v), "saxvideoplayers/mp4"));
        assertEquals("viewed", p.titleText.getText().toString());
        assertTrue(p.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void controlButtons() throws IOException {
        HDMXPlayerPlayer p = open(fromList(0, items(video("c.mp4", 20000))));
        // A tap counts only when the finger is up within 150 ms of wall time: a swipe loads that path first.
        touch(p.playerView, MotionEvent.ACTION_DOWN, 250, 100);
        touch(p.playerView, MotionEvent.ACTION_UP, 50, 100);
        // Each tap moves to the next scale mode, "Fill" and then "Crop"; the label hides once 1000
        // ms pass.
        Finger.tap(p.fullscreenButton);
        assertEquals("Fill", p.scaleText.getText().toString());
        Finger.tap(p.fullscreenButton);
        assertEquals("Crop", p.scaleText.getText().toString());
        run(1000);
        assertEquals(View.GONE, p.scaleText.getVisibility());

        // While locked, taps on the player leave the controls hidden; unlocking shows them again.
        Finger.tap(p.lockButton);
        assertEquals(View.GONE, p.controlsLayout.getVisibility());
        tap(p.playerView);
        assertEquals(View.GONE, p.controlsLayout.getVisibility());
        Finger.tap(p.unlockButton);
        assertEquals(View.VISIBLE, p.controlsLayout.getVisibility());

        // A tap hides the shown controls and a second tap shows them; left alone for 4000 ms they
        // hide again.
        tap(p.playerView);
        assertEquals(View.GONE, p.topBar.getVisibility());
        tap(p.playerView);
        assertEquals(View.VISIBLE, p.topBar.getVisibility());
        run(4000);
        assertEquals(View.GONE, p.controlsLayout.getVisibility());

        // The controls are shown again first so that the orientation button can be tapped;
        // orientation 1 is portrait, and the button requests the opposite one.
        tap(p.playerView);
        boolean portrait = p.getResources().getConfiguration().orientation == 1;
        Finger.tap(p.orientationButton);
        assertEquals(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                p.getRequestedOrientation());

        // One tap writes exactly one .jpg into that folder on external storage.
        Finger.tap(p.screenshotButton);
        String[] shots = new File(Environment.getExternalStorageDirectory(), "Foldername").list();
        assertEquals(1, shots.length);
        assertTrue(shots[0].endsWith(".jpg"));
    }

    @Test
    public void dragsChangeBrightnessAndVolumeAndSwipeSeeks() throws IOException {
        HDMXPlayerPlayer p = open(fromList(0, items(video("g.mp4", 20000))));
        // A 50 px upward drag near the left edge raises window brightness and shows its overlay
        // with a positive percent; lifting the finger hides the overlay.
        touch(p.playerView, MotionEvent.ACTION_DOWN, 10, 300);
        touch(p.playerView, MotionEvent.ACTION_MOVE, 10, 250);
        assertTrue(p.getWindow().getAttributes().screenBrightness > 0);
        assertEquals(View.VISIBLE, p.brightnessCenterText.getVisibility());
        assertTrue(Integer.parseInt(p.brightnessPercText.getText().toString().trim()) > 0);
        touch(p.playerView, MotionEvent.ACTION_UP, 10, 250);
        assertEquals(View.GONE, p.brightnessCenterText.getVisibility());

        AudioManager audio = p.audioManager;
        // Volume is set low first so that an upward drag near the right edge has room to raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        touch(p.playerView, MotionEvent.ACTION_DOWN, p.screenWidth - 10, 300);
        touch(p.playerView, MotionEvent.ACTION_MOVE, p.screenWidth - 10, 250);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before);
        assertEquals(View.VISIBLE, p.volumeCenterContainer.getVisibility());
        touch(p.playerView, MotionEvent.ACTION_UP, p.screenWidth - 10, 250);

        long at = p.exoPlayer.getCurrentPosition();
        // A 200 px right-to-left swipe seeks forward at least 7000 ms.
        touch(p.playerView, MotionEvent.ACTION_DOWN, 250, 100);
        touch(p.playerView, MotionEvent.ACTION_UP, 50, 100);
        run(10);
        assertTrue(p.exoPlayer.getCurrentPosition() >= at + 7000);
        run(3000);
        at = p.exoPlayer.getCurrentPosition();
        // The opposite swipe seeks back 7000 ms, checked within 100 ms.
        touch(p.playerView, MotionEvent.ACTION_DOWN, 50, 100);
        touch(p.playerView, MotionEvent.ACTION_UP, 250, 100);
        run(10);
        assertEquals(at - 7000, p.exoPlayer.getCurrentPosition(), 100);
    }

    @Test
    public void sensorTurnsScreenOnlyWhenAutomaticAndNotRotatedByHand() throws IOException {
        // The shadow sensor manager has no accelerometer until one is added, and it must be added
        // before open so the activity can register on it.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sm = app.getSystemService(SensorManager.class);
        shadowOf(sm).addSensor(sensor);
        HDMXPlayerPlayer p = open(fromList(0, items(video("s.mp4", 20000))));
        int first = p.getRequestedOrientation();
        // Gravity along x is a device on its side; under the default screen setting the requested
        // orientation does not change.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{9.8f, 0, 0}).build());
        assertEquals(first, p.getRequestedOrientation());

        // Once the setting is "automatic", x gravity requests landscape and y gravity requests
        // portrait.
        prefs.setScreen("automatic");
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{9.8f, 0, 0}).build());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{0, 9.8f, 0}).build());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());
        // After a manual rotation, sensor events leave the orientation as it is.
        p.manualRotate = true;
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{9.8f, 0, 0}).build());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());
    }

    /**
     * Opens the overflow popup, then calls its item listener directly with the chosen item and
     * idles so that the item's work runs.
     */
    private static void menu(HDMXPlayerPlayer p, int id) {
        Finger.tap(p.moreButton);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        run(10);
    }

    @Test
    public void menuItems() throws IOException {
        File f = video("shared.mp4", 20000);
        HDMXPlayerPlayer p = open(fromList(0, items(f)));
        // The audio item puts the equalizer fragment in the root layout, with the player's static
        // session id as its argument.
        menu(p, R.id.action_audio);
        android.app.Fragment eq = p.getFragmentManager().findFragmentById(R.id.rl_player_root);
        assertTrue(eq instanceof com.bullhead.equalizer.EqualizerFragment);
        assertEquals(HDMXPlayerPlayer.sessionId, eq.getArguments().getInt("audio_session_id"));

        menu(p, R.id.action_share);
        // Share starts a chooser whose EXTRA_INTENT is a SEND carrying a file-provider URI whose
        // path ends with the file's path.
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.deviltechnology.saxvideoplayers.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(f.getPath()));

        // Without overlay permission, the popup item opens the permission settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        menu(p, R.id.action_others);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(p).getNextStartedActivity().getAction());
        // With permission, it starts the floating service with path, index and duration, and the
        // activity finishes.
        ShadowSettings.setCanDrawOverlays(true);
        menu(p, R.id.action_others);
        Intent popup = shadowOf(p).getNextStartedService();
        assertEquals(HDMXPlayerFloatingService.class.getName(), popup.getComponent().getClassName());
        assertEquals(f.getPath(), popup.getStringExtra("video_url"));
        assertEquals(0, popup.getIntExtra("v_position", -1));
        assertTrue(popup.getLongExtra("video_duration", -1) >= 0);
        assertTrue(p.isFinishing());
    }

    @Test
    public void failingSourceShowsDialogWhoseOkCloses() throws IOException {
        // The file is never created; the shadow throws IOException when that path is set as the
        // data source.
        File f = new File(app.getExternalFilesDir(null), "broken.mp4");
        ShadowMediaPlayer.addException(DataSource.toDataSource(f.getPath()), new IOException("bad file"));
        HDMXPlayerPlayer p = open(fromList(0, items(f)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // OK dismisses the error dialog and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(10);
        assertFalse(dialog.isShowing());
        assertTrue(p.isFinishing());
    }

    @Test
    public void backSavesPositionAndReturnsToListWhenOpenedFromPopup() throws IOException {
        File f = video("back.mp4", 20000);
        HDMXPlayerPlayer p = open(fromList(0, items(f)));
        // Back after 2000 ms of play stores a position of at least 1000 and starts no other
        // screen.
        run(2000);
        p.onBackPressed();
        assertTrue(stored(f).position >= 1000);
        assertNull(shadowOf(p).getNextStartedActivity());

        // With the static flag set, back opens the video list and clears the flag.
        HDMXPlayerFloatingService.openedFromPopup = true;
        p = open(fromList(0, items(f)));
        p.onBackPressed();
        assertEquals(HDMXPlayerVideoList.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertFalse(HDMXPlayerFloatingService.openedFromPopup);
    }

    @Test
    public void nextAndPrevFollowAnAutomaticAdvance() throws IOException {
        // The 1000 ms first clip ends within 1500 ms, so next and prev count from index 1.
        HDMXPlayerPlayer p = open(fromList(0, items(video("alpha.part1.mp4", 1000), video("beta.mp4", 5000), video("gamma.mp4", 5000))));
        run(1500);
        assertEquals(1, p.exoPlayer.getCurrentWindowIndex());
        Finger.tap(p.nextButton);
        assertEquals(2, p.exoPlayer.getCurrentWindowIndex());
        Finger.tap(p.prevButton);
        assertEquals(1, p.exoPlayer.getCurrentWindowIndex());
    }

    @Test
    public void askTitlesTheTappedItem() throws IOException {
        File a = video("alpha.part1.mp4", 10000), b = video("beta.mp4", 10000);
        // Only "beta" has a stored place; opening at index 1 titles both the dialog and the player
        // from that item.
        new VideoRepository(app).updatePlayback(b.getPath(), 4000, 40);
        prefs.setDefault("Ask");
        HDMXPlayerPlayer p = open(fromList(1, items(a, b)));
        assertEquals("beta", ((ResumeDialog) p.getFragmentManager().findFragmentByTag("dialog_resume")).titleText.getText().toString());
        assertEquals("beta", p.titleText.getText().toString());
    }

    @Test
    public void nameWithoutADot() throws IOException {
        // With no dot, the whole name is the title; a lone 2000 ms clip finishes the activity by
        // 2500 ms.
        File f = video("clip", 2000);
        HDMXPlayerPlayer p = open(new Intent(app, HDMXPlayerPlayer.class).putExtra("FROM", "main_search")
                .putExtra("video_url_search", f.getPath()));
        assertEquals("clip", p.titleText.getText().toString());
        run(2500);
        assertTrue(p.isFinishing());
        new VideoRepository(app).updatePlayback(f.getPath(), 1000, 50);
        prefs.setDefault("Ask");
        p = open(fromList(0, items(f)));
        assertEquals("clip", ((ResumeDialog) p.getFragmentManager().findFragmentByTag("dialog_resume")).titleText.getText().toString());
    }

    @Test
    public void urlKeepsItsPlaceOverPausesAndDestroyLetsGo() throws IOException {
        // Records every MediaPlayer the shadow creates, so the live ones can be counted later.
        ArrayList<MediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> made.add(mp));
        // The controller is kept so that pause, resume and destroy can be driven by hand.
        ActivityController<HDMXPlayerPlayer> c = Robolectric.buildActivity(HDMXPlayerPlayer.class, new Intent(app, HDMXPlayerPlayer.class)
                .putExtra("FROM", "main_search").putExtra("video_url_search", video("web.mp4", 20000).getPath())).setup();
        run(3000);
        // Two pause and resume cycles leave the saved list at one item and keep the place past
        // 3000 ms.
        for (int i = 0; i < 2; i++) {
            c.pause().resume();
            run(10);
        }
        assertEquals(1, prefs.getVideoList().size());
        assertTrue(c.get().exoPlayer.getCurrentPosition() >= 3000);
        // A device reports the video size after prepare; Robolectric does not, so the test does.
        for (MediaPlayer mp : made) {
            // The listener is read from a private field; only players that set one get the size
            // callback.
            MediaPlayer.OnVideoSizeChangedListener l = ReflectionHelpers.getField(mp, "mOnVideoSizeChangedListener");
            if (l != null) l.onVideoSizeChanged(mp, 1920, 1080);
        }
        // Exactly one player is outside END, so every replaced player has been released.
        assertEquals(1, made.stream().filter(mp -> shadowOf(mp).getState() != ShadowMediaPlayer.State.END).count());
        c.pause().stop().destroy();
        // After destroy, no sensor listeners remain registered.
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).getListeners().isEmpty());
    }
}
