/*
 * Links the interstitial ad to starting the player. The ad is shown as soon as it loads, and
 * playerIntent is started when the ad is dismissed or reports an error. The player therefore opens
 * only after one of those two callbacks.
 */
package app.miderex.player.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The ad before the player: shown when loaded; the player starts when it fails or is closed. */
public class InterstitialListener implements InterstitialAdListener {
    public final HDMXPlayerVideoList activity;
    public final Intent playerIntent;
    public final int videoPosition;

    public InterstitialListener(HDMXPlayerVideoList activity, Intent playerIntent, int videoPosition) {
        this.activity = activity;
        this.playerIntent = playerIntent;
        this.videoPosition = videoPosition;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(playerIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.startActivity(playerIntent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the static HDMXPlayerVideoList.interstitialAd, not the Ad passed to this callback.
        HDMXPlayerVideoList.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
