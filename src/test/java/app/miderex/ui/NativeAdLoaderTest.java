/*
 * Checks the NativeAdLoader singleton's behaviour across the screens that show native ads. When no
 * ad fills, each screen hides nativelay and puts a single Mrec into mainLayout. When screens end,
 * the singleton keeps its ad while a later screen is still alive, and it clears both the ad and
 * its context once that screen is destroyed too.
 */
package app.miderex.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.activity.SaxThankuActivity;
import com.dorrofen.vdplayer.activity.SecondMainActivity;
import com.dorrofen.vdplayer.activity.TopActivity;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    @Test
    public void noFillHidesNativeBoxAndShowsMrec() {
        for (Class<? extends Activity> screen : java.util.List.of(TopActivity.class, SecondMainActivity.class, SaxThankuActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Runs the queued main-thread work so that the ad load's callbacks have finished
            // before the layout is checked.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup banner = activity.findViewById(R.id.mainLayout);
            // The screen's name is the assertion message, so a failure tells which of the three
            // screens broke.
            assertEquals(screen.getName(), View.GONE, activity.findViewById(R.id.nativelay).getVisibility());
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof Mrec);
        }
    }

    @Test
    public void anEndedScreenKeepsNoAdAndTheNextScreensAdStays() {
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
        // Back on TopActivity starts SaxThankuActivity, and that started intent is used to build
        // the exit screen.
        top.get().onBackPressed();
        ActivityController<SaxThankuActivity> exit = Robolectric.buildActivity(SaxThankuActivity.class,
                shadowOf(top.get()).getNextStartedActivity()).setup();
        // The first screen is destroyed only after the next one is set up, so the ad must survive
        // the first screen's end.
        top.destroy();
        assertNotNull(NativeAdLoader.getInstance().nativeAd);
        exit.destroy();
        assertNull(NativeAdLoader.getInstance().nativeAd);
        assertNull(NativeAdLoader.getInstance().adContext);
    }
}
