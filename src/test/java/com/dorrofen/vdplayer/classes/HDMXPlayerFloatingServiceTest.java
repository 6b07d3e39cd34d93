/*
 * Drives the floating popup player service under Robolectric. start writes a 10 s test video,
 * builds the service with the intent the full player sends (path, start position in ms, list
 * index) and lets it run 100 ms. The tests then read the service's fields directly. windows reads
 * the views added through its WindowManager shadow, and stored looks the file up in the video
 * repository to check what release saved. file is set by start, so stored only works after it.
 */
package com.dorrofen.vdplayer.classes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.floating.AppPreferences;
import app.model.VideoItem;
import app.player.core.data.VideoRepository;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayer;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerFloatingServiceTest {

    private File file;

    /**
     * startCommand(0, 1) passes no flags and start id 1. HDMXPlayerPlayerTest.run then lets
     * playback advance 100 ms before any assertion.
     */
    private ServiceController<HDMXPlayerFloatingService> start(String name, long fromMs, int index) throws IOException {
        file = HDMXPlayerPlayerTest.video(name, 10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HDMXPlayerFloatingService.class)
                .putExtra("video_url", file.getPath()).putExtra("video_duration", fromMs).putExtra("v_position", index);
        ServiceController<HDMXPlayerFloatingService> c = Robolectric.buildService(HDMXPlayerFloatingService.class, intent)
                .create().startCommand(0, 1);
        HDMXPlayerPlayerTest.run(100);
        return c;
    }

    private static List<View> windows(HDMXPlayerFloatingService s) {
        // The shadow of the service's own WindowManager lists the views it added, which is where
        // the overlay appears.
        return ((ShadowWindowManagerImpl) Shadow.extract(s.windowManager)).getViews();
    }

    /**
     * Linear scan by file path; returns null when nothing was stored for the file.
     */
    private VideoItem stored() {
        for (VideoItem v : new VideoRepository(RuntimeEnvironment.getApplication()).getAllVideos()) {
            if (v.filePath.equals(file.getPath())) return v;
        }
        return null;
    }

    @Test
    public void startedByPlayerShowsOverlayWindowAndPlaysFromPosition() throws IOException {
        HDMXPlayerFloatingService s = start("pop.mp4", 3000, 2).get();
        assertTrue(windows(s).contains(s.floatingView));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, s.windowParams.type);
        assertTrue(s.player.getPlayWhenReady());
        // At least 3000, because playback began at the passed 3000 ms and then ran.
        assertTrue(s.player.getCurrentPosition() >= 3000);
        assertEquals(2, s.videoPosition);
        assertTrue(s.measuredWidth > 0);
        assertEquals(s.floatingView.getMeasuredWidth(), s.measuredWidth);
    }

    @Test
    public void buttons() throws IOException {
        HDMXPlayerFloatingService s = start("buttons.mp4", 0, 0).get();
        Finger.tap(s.pauseButton);
        assertFalse(s.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, s.playButton.getVisibility());
        Finger.tap(s.playButton);
        assertTrue(s.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, s.pauseButton.getVisibility());

        View wide = s.floatingView.findViewById(R.id.fl_full_width);
        // The wide button toggles the window between full width with controls shown and the
        // measured width with controls hidden.
        Finger.tap(wide);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, s.windowParams.width);
        assertEquals(View.VISIBLE, s.controlsLayout.getVisibility());
        Finger.tap(wide);
        assertEquals(s.measuredWidth, s.windowParams.width);
        assertEquals(View.GONE, s.controlsLayout.getVisibility());

        SeekBar volume = s.floatingView.findViewById(R.id.fl_volume);
        assertEquals(s.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        // Setting the bar's progress reaches the music stream, so the bar and the stream share one
        // scale up to its max.
        volume.setProgress(3);
        assertEquals(3, s.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        Finger.tap(s.floatingView.findViewById(R.id.fl_close));
        assertNull(s.player);
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void openPlayerGoesOnWhereThePopupWas() throws IOException {
        HDMXPlayerFloatingService s = start("open.mp4", 5000, 0).get();
        AppPreferences prefs = new AppPreferences(s);
        // Both must be set before the tap, because the player opened next reads this list and the
        // "resume" default to continue from the popup's position.
        prefs.setVideoList(HDMXPlayerPlayerTest.items(file));
        prefs.setDefault("resume");
        Finger.tap(s.floatingView.findViewById(R.id.fl_open_player));
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertTrue(HDMXPlayerFloatingService.openedFromPopup);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HDMXPlayerPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("popUp", intent.getStringExtra("FROM"));

        HDMXPlayerPlayer player = HDMXPlayerPlayerTest.open(intent);
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertTrue(player.exoPlayer.getCurrentPosition() >= 5000);
        // openedFromPopup is static, so it is cleared to keep later tests from seeing it.
        HDMXPlayerFloatingService.openedFromPopup = false;
    }

    @Test
    public void releaseStoresPositionAndStopRemovesWindow() throws IOException {
        ServiceController<HDMXPlayerFloatingService> c = start("release.mp4", 4000, 0);
        HDMXPlayerFloatingService s = c.get();
        // Started at 4000 ms and run 100 + 1000 ms, so the stored position is at least 5000. size
        // holds the percentage watched: 5000 * 100 / 10000 = 50.
        HDMXPlayerPlayerTest.run(1000);
        s.releasePlayer();
        assertNull(s.player);
        VideoItem v = stored();
        assertTrue(v.position >= 5000);
        assertEquals(v.position * 100 / 10000, v.size);

        View window = s.floatingView;
        // Destroying the service must take its window off the WindowManager.
        c.destroy();
        assertFalse(windows(s).contains(window));
    }
}
