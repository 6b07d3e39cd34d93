/*
 * Fails the test rather than tapping when the view isn't on screen or its visible part is under
 * 24dp on either side; after the touch it runs the queued main-thread work so the click's effects
 * are in place when tap returns.
 */
package com.dorrofen.vdplayer;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Presses a view as a finger does, once the screen is drawn: a down and an up touch at the centre of its visible part, sent to its window. */
public class Finger {
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); // the next frame lays the screen out
        Rect seen = new Rect();
        // The minimum fingertip size is 24dp; for example, 72px at density 3.
        float min = 24 * v.getResources().getDisplayMetrics().density;
        assertTrue(v + " is not on the screen", v.getGlobalVisibleRect(seen));
        assertTrue(v + " is smaller than a fingertip: " + seen, seen.width() >= min && seen.height() >= min);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events carry the same down time and event time. The coordinates are in window
            // space, which is what getGlobalVisibleRect returns and what the root view expects.
            MotionEvent e = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // View delivers the click through a posted runnable, so it only runs once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
