/*
 * Checks that the splash screen sets up the ads singleton once and hands over to TopActivity when
 * five seconds have passed on the main looper clock.
 */
package com.dorrofen.vdplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.security.MobileAdsSettingService;
import app.security.MobileAdsSettingManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Test
    public void setsUpAdsOnceAndOpensTopAfterFiveSeconds() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        // The manager is a singleton, so its state is reset first to make this launch the one that
        // does the setup.
        ads.initialized = false;
        ads.settingService = null;
        long start = SystemClock.uptimeMillis();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        MobileAdsSettingService service = ads.settingService;
        assertTrue(ads.initialized);
        assertTrue(service.initialized);
        assertNotNull(SplashScreenActivity.interstitialAd);
        // A second splash must reuse the service the first one created.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertSame(service, ads.settingService);

        // Advances the looper to 10 ms short of five seconds after start, counting the time setup
        // already used, and nothing may have started yet. The following 10 ms crosses the 5000 ms
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4990 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(TopActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
