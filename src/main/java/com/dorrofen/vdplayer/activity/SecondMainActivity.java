/*
 * Menu screen opened by the start button on TopActivity, offering the video player and the
 * gallery. Each choice starts its activity, then shows the interstitial that SplashScreenActivity
 * loaded if it has finished loading, and otherwise a StartApp ad. Back returns to TopActivity. A
 * native ad is loaded on create and destroyed on destroy.
 */
package com.dorrofen.vdplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.miderex.ui.NativeAdLoader;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.gallary.MainActivity;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class SecondMainActivity extends AppCompatActivity {
     public RelativeLayout videoPlayerLayout;
     public RelativeLayout galleryLayout;
    @Override
    public void onBackPressed() {
        // Back does not pop to the previous activity. It starts TopActivity with
        // FLAG_ACTIVITY_NEW_TASK and finishes this one, so this menu is not left on the stack.
        Intent intent=new Intent(this,TopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        NativeAdLoader.getInstance().destroyAd(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_main);
        NativeAdLoader.getInstance().loadAd(this,findViewById(R.id.nativelay),findViewById(R.id.mainLayout));
        videoPlayerLayout=(RelativeLayout)findViewById(R.id.video_player);

        galleryLayout=(RelativeLayout)findViewById(R.id.gallry_player);

        videoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondMainActivity.this, HDMXPlayerMainActivity.class));
                // The static interstitial is null until SplashScreenActivity has created it in
                // this process, and it may still be loading. The null and isAdLoaded checks guard
                // show(), and StartApp covers every other case. The target activity is started
                // either way.
                if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
                    SplashScreenActivity.interstitialAd.show();
                }else {
                    StartAppAd.showAd(SecondMainActivity.this);
                }
            }
        });
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondMainActivity.this, MainActivity.class));
                // Same ad choice as the video player button, so both menu entries behave alike
                // apart from the activity they open.
                if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
                    SplashScreenActivity.interstitialAd.show();
                }else {
                    StartAppAd.showAd(SecondMainActivity.this);
                }
            }
        });
    }
}
