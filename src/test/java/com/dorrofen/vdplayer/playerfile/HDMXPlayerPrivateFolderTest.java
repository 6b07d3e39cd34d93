/*
 * Tests the PIN gate before the private folder. A first visit sets a PIN and then confirms it,
 * while a later visit checks entries against the stored PIN. A correct entry opens the private
 * list and finishes the screen. Digits go in as key events, and the looper is advanced so that
 * delayed checks and error clears run.
 */
package com.dorrofen.vdplayer.playerfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.floating.AppPreferences;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerPrivateFolderTest {

    private HDMXPlayerPrivateFolder open() {
        return Robolectric.buildActivity(HDMXPlayerPrivateFolder.class).setup().get();
    }

    /**
     * Each digit becomes a key code by its offset from KEYCODE_0, so '7' gives KEYCODE_0 + 7; only
     * digits map correctly. The 300 ms idle lets the entry's handling run.
     */
    private void type(HDMXPlayerPrivateFolder screen, String pin) {
        Finger.tap(screen.pinEditText);
        for (char c : pin.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            screen.pinEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            screen.pinEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text, wherever it sits.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * A correct PIN starts the private list and finishes this screen.
     */
    private void assertOpensPrivateList(HDMXPlayerPrivateFolder screen) {
        assertEquals(HDMXPlayerPrivateList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstVisitSetsThenConfirmsPin() {
        HDMXPlayerPrivateFolder screen = open();
        AppPreferences prefs = new AppPreferences(screen);
        assertEquals(screen.getString(R.string.set_your_pin), screen.titleView.getText().toString());

        // The first entry is kept as the confirm PIN, the title changes, and the field is cleared.
        type(screen, "1234");
        assertEquals("1234", prefs.getConfirmPin());
        assertEquals(screen.getString(R.string.conform_pin), screen.titleView.getText().toString());
        assertEquals("", screen.pinEditText.getText().toString());

        // A mismatch flags an error that clears after 500 ms; the PIN stays the string "null".
        type(screen, "4321");
        assertTrue(screen.pinEditText.isError);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", screen.pinEditText.getText().toString());
        assertEquals("null", prefs.getPin());

        // A match saves the PIN, resets the confirm PIN to "null" and opens the list.
        type(screen, "1234");
        assertEquals("1234", prefs.getPin());
        assertEquals("null", prefs.getConfirmPin());
        assertOpensPrivateList(screen);
    }

    @Test
    public void laterVisitAsksForStoredPin() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setPin("2580");
        HDMXPlayerPrivateFolder screen = open();
        assertEquals(screen.getString(R.string.please_enter_pin), screen.titleView.getText().toString());

        // A wrong PIN shows the error message and keeps the digits until 500 ms pass, and no
        // screen is started.
        type(screen, "1111");
        assertTrue(screen.pinEditText.isError);
        assertTrue(shows(screen.getWindow().getDecorView(), "WRONG PIN TRY AGAIN"));
        assertEquals("1111", screen.pinEditText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", screen.pinEditText.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, "2580");
        assertFalse(screen.pinEditText.isError);
        assertOpensPrivateList(screen);
    }

    @Test
    public void backArrowClosesScreen() {
        HDMXPlayerPrivateFolder screen = open();
        Finger.tap(screen.backImageView);
        assertTrue(screen.isFinishing());
    }
}
