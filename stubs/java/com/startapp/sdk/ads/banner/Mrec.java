// Stand-in for the StartApp SDK's medium rectangle banner: a plain grey 300x250 dp box saying "Ad".
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Mrec extends TextView {
    /**
     * Loads and shows no ad; the real banner requests one.
     */
    public Mrec(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinWidth((int) (300 * density));
        setMinHeight((int) (250 * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        setTextColor(Color.rgb(0x42, 0x42, 0x42));
        setText("Ad");
    }
}
