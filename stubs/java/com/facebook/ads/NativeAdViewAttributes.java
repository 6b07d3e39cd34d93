// Stand-in for the Facebook Audience Network native ad view colours.
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {
    public int backgroundColor;
    /**
     * Only backgroundColor is read by NativeAdView.render in this stub; Audience Network also
     * styles text and buttons with these.
     */
    public int titleTextColor;
    public int descriptionTextColor;
    public int buttonColor;
    public int buttonBorderColor;
    public int buttonTextColor;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        buttonBorderColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
