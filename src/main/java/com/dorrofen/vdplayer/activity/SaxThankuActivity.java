/*
 * Exit screen reached by pressing back on TopActivity. On create it loads a native ad into its
 * layout, and on destroy it frees that ad. It wires three tappable areas: one opens this app's
 * store listing, one closes every activity in the task, and one returns to TopActivity.
 */
package com.dorrofen.vdplayer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.miderex.ui.NativeAdLoader;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrofen.vdplayer.R;

public class SaxThankuActivity extends AppCompatActivity {
    public RelativeLayout exitYesLayout;
    public RelativeLayout exitNoLayout;
    public RelativeLayout rateUsLayout;

    @Override
    public void onDestroy() {
        // Releases the native ad that onCreate loaded for this activity, so each load is matched
        // by one destroy.
        NativeAdLoader.getInstance().destroyAd(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sax_thanku);
        NativeAdLoader.getInstance().loadAd(this,findViewById(R.id.nativelay),findViewById(R.id.mainLayout));
        exitYesLayout=(RelativeLayout) findViewById(R.id.exit_yess);
        exitNoLayout=(RelativeLayout)findViewById(R.id.exit_noo);
        rateUsLayout=(RelativeLayout)findViewById(R.id.rateus);
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getApplicationContext().getPackageName();
                try {
                    // The market: URI needs an installed store app. When no app can handle it,
                    // ActivityNotFoundException falls through to the web page URL, built from the
                    // same package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        exitYesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // finishAffinity closes this activity and every activity below it in the task
                    // with the same affinity, so the user leaves the app instead of stepping back
                    // through earlier screens.
                    finishAffinity();

            }
        });
        exitNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new TopActivity is started and this screen is finished, so back from
                // TopActivity goes through its own back handling rather than returning here.
                startActivity(new Intent(SaxThankuActivity.this, TopActivity.class));
                finish();
            }
        });
    }
}
