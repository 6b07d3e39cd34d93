/*
 * Handles the splash screen's interstitial ad callbacks. After a dismissal it reloads the static
 * ad held by SplashScreenActivity if that ad is no longer loaded. On an error it shows a StartApp
 * ad over the stored activity and logs the error, and a successful load is only logged.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorrofen.vdplayer.activity.SplashScreenActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class SplashAdListener implements InterstitialAdListener {

    /**
     * Only the error callback uses this activity, as the screen on which the fallback ad is shown.
     */
    public final SplashScreenActivity activity;

    public SplashAdListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Preload the next interstitial once the current one is closed
        if (SplashScreenActivity.interstitialAd != null && !SplashScreenActivity.interstitialAd.isAdLoaded()) {
            SplashScreenActivity.interstitialAd.loadAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to a StartApp ad when the Facebook interstitial fails
        StartAppAd.showAd(activity);
        Log.e("full Google111 >>>", "Load" + adError);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("full Google >>>", "Load");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
