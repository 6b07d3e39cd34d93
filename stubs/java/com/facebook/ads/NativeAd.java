// Stand-in for the Facebook Audience Network native ad: a load reports "no fill" later on the
// main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always NO_FILL here; Audience Network requests an ad from its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    // A destroyed ad reports nothing more.
    public void destroy() {
        listener = null;
    }
}
