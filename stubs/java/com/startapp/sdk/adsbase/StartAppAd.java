// Stand-in for the StartApp SDK's ad entry points: no ad is ever shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }

    /**
     * Does nothing here.
     */
    public static void disableSplash() {
    }
}
