/*
 * Shows a native ad inside a given LinearLayout, or an Mrec banner in a fallback RelativeLayout
 * when the native ad fails to load. One shared instance keeps the current ad and the context that
 * loaded it. loadAd first destroys the ad tied to the stored context, then starts a request whose
 * callbacks switch which of the two layouts is visible. destroyAd releases the ad only when given
 * that same context.
 */
package app.miderex.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.dorrofen.vdplayer.R;
import com.startapp.sdk.ads.banner.Mrec;

public class NativeAdLoader {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static NativeAdLoader instance = null;

    public NativeAd nativeAd;
    /**
     * The context that loaded nativeAd; destroyAd compares it by reference to decide whether the
     * ad belongs to the caller.
     */
    public Context adContext;

    public static NativeAdLoader getInstance() {

        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }


    //load Facebook native Ad here and show and if any error then show startapp ads
    public void loadAd(final Context context, final LinearLayout linearLayout, final RelativeLayout smartBannerLayout) {

        // Each call destroys the ad it replaces, so the earlier screen's listener is let go and
        // only the newer ad is rendered.
        destroyAd(adContext);
        adContext = context;
        // The placement ID is read from the R.string.Native resource.
        nativeAd = new NativeAd(context, context.getString(R.string.Native));
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // On failure the native container is hidden and the fallback shown, then a new
                // Mrec is added centered at its bottom; each failed load adds one more view to
                // smartBannerLayout.
                linearLayout.setVisibility(View.GONE);
                smartBannerLayout.setVisibility(View.VISIBLE);

                Mrec mrec;
                mrec = new Mrec(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smartBannerLayout.addView(mrec,params);

                Log.e("TAG", "onError: "+adError.getErrorMessage() );

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // On success the fallback is hidden and the rendered ad is appended at full width
                // and 500 pixels high; earlier children of linearLayout stay in place.
                linearLayout.setVisibility(View.VISIBLE);
                smartBannerLayout.setVisibility(View.GONE);

                NativeAdView adView = NativeAdView.render(context, nativeAd, new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        500);
                linearLayout.addView(adView, layoutParams);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }
        });

        nativeAd.loadAd();

    }

    // A screen that ends destroys the ad it loaded, so the singleton no longer keeps the screen;
    // an ad that a later screen loaded stays.
    public void destroyAd(Context context) {
        // Example: screen A loads an ad, then screen B loads one, so adContext becomes B; a later
        // destroyAd(A) fails the identity check and leaves B's ad untouched.
        if (nativeAd != null && adContext == context) {
            nativeAd.destroy();
            nativeAd = null;
            adContext = null;
        }
    }
}
