/*
 * Verifies the hub screen's routing: one button opens the video player's main screen, the other
 * opens the image gallery, and back starts TopActivity and finishes.
 */
package com.dorrofen.vdplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.gallary.MainActivity;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondMainActivityTest {
    @Test
    public void opensPlayerGalleryAndBackToTop() {
        SecondMainActivity second = Robolectric.buildActivity(SecondMainActivity.class).setup().get();
        Finger.tap(second.findViewById(R.id.video_player));
        assertEquals(HDMXPlayerMainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(second.findViewById(R.id.gallry_player));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Back starts TopActivity itself and then finishes this screen, so both are checked.
        second.onBackPressed();
        assertEquals(TopActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
