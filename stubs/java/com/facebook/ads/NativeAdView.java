// Stand-in for the Facebook Audience Network native ad view: an empty box in the given background.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public static NativeAdView render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        NativeAdView view = new NativeAdView(context);
        view.setBackgroundColor(attributes.backgroundColor);
        return view;
    }
}
