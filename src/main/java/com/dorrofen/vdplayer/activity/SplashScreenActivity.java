package com.dorrofen.vdplayer.activity;

import a.f.b.c.a.o;
import app.security.cj2;
import app.security.fl2;
import app.security.i;
import app.security.kk2;
import app.security.lk2;
import app.security.mk2;
import app.security.oa;
import app.security.s;
import app.security.ta;
import app.security.zh2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;

import app.ads.SplashAdListener;
import androidx.appcompat.app.AppCompatActivity;
import c.u.u;

import com.facebook.ads.InterstitialAd;
import com.dorrofen.vdplayer.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class SplashScreenActivity extends AppCompatActivity {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // initialize the Google Mobile Ads SDK once
        lk2 adsSettings = lk2.c();
        // c_4 is read and set under this lock, so two activities creating at the same time cannot
        // both run setup.
        synchronized (adsSettings.a_5) {
            if (!adsSettings.c_4) {
                try {
                    if (oa.b == null) {
                        oa.b = new oa();
                    }
                    oa.b.b(this, "ca-app-pub-0000000000000000~0000000000");
                    adsSettings.b(this);
                    // The flag is set before the remote calls. A RemoteException below therefore
                    // does not cause a retry in this process.
                    adsSettings.c_4 = true;
                    adsSettings.b.P1(new ta());
                    adsSettings.b.initialize();
                    cj2 adsService = adsSettings.b;
                    kk2 initListener = new kk2(adsSettings, this);
                    adsService.U6("ca-app-pub-0000000000000000~0000000000", new a.f.b.c.c.b_2<>(initListener));
                    // The request configuration is pushed only when either field is something
                    // other than -1. If that push fails, it is logged and setup goes on.
                    if (adsSettings.e.a != -1 || adsSettings.e.b != -1) {
                        o requestConfiguration = adsSettings.e;
                        try {
                            adsSettings.b.C6(new fl2(requestConfiguration));
                        } catch (RemoteException configException) {
                            u.v3("Unable to set request configuration parcel.", configException);
                        }
                    }
                    s.a(this);
                    i<Boolean> initFlag = s.v2;
                    // When the flag is false and a() does not end in "0", f is replaced with an
                    // mk2.
                    if (!zh2.j.f.a(initFlag).booleanValue() && !adsSettings.a().endsWith("0")) {
                        u.Q3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.f = new mk2(adsSettings);
                    }
                } catch (RemoteException e) {
                    u.z3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        StartAppAd.disableSplash();
        // Stored statically so the later screens can show this same interstitial.
        interstitialAd = new InterstitialAd(this, getString(R.string.inter));
        // Load a new interstitial ad
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SplashAdListener(this));


        // Set after setContentView, and it applies only to this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int SPLASH_TIME_OUT = 5000;
        // The no-argument Handler posts to this thread's looper. After 5000 ms it opens
        // TopActivity and finishes the splash, whether or not the ad has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this,TopActivity.class));
                finish();

            }
        }, SPLASH_TIME_OUT);
    }
}
