/*
 * Checks the exit screen's three buttons. Rate us starts a market: URI for this package, no starts
 * TopActivity and finishes, and yes only finishes without starting anything.
 */
package com.dorrofen.vdplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaxThankuActivityTest {
    @Test
    public void yesNoAndRateUs() {
        SaxThankuActivity exit = Robolectric.buildActivity(SaxThankuActivity.class).setup().get();
        Finger.tap(exit.findViewById(R.id.rateus));
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        Finger.tap(exit.findViewById(R.id.exit_noo));
        assertEquals(TopActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second instance is built because the first is already finishing after the no tap.
        SaxThankuActivity yes = Robolectric.buildActivity(SaxThankuActivity.class).setup().get();
        Finger.tap(yes.findViewById(R.id.exit_yess));
        assertTrue(yes.isFinishing());
        assertNull(shadowOf(yes).getNextStartedActivity());
    }
}
