/*
 * Launch screen. It sets up the Google Mobile Ads settings once per process and starts loading the
 * interstitial into a static field that the other screens read. After five seconds it replaces
 * itself with TopActivity. Setup order matters: the app id is set and the setting service loaded
 * before that service is used. The initialized flag is set right after loading, so a later call
 * that fails is not retried on the next create. Remote failures during setup are logged, not
 * thrown.
 */
package com.dorrofen.vdplayer.activity;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.security.AdapterCreator;
import app.security.AdsLog;
import app.security.AppIdHolder;
import app.security.ClientSingletons;
import app.security.FallbackInitializationStatus;
import app.security.Flags;
import app.security.InitializationListener;
import app.security.MobileAdsSettingManager;
import app.security.RequestConfigurationParcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;

import app.ads.SplashAdListener;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.dorrofen.vdplayer.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Shared with TopActivity and SecondMainActivity, which show it only when it is non-null and
     * loaded. Each create of this activity assigns a new instance, so the previous one is no
     * longer reachable through this field.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // initialize the Google Mobile Ads SDK once
        MobileAdsSettingManager adsSettings = MobileAdsSettingManager.getInstance();
        // initialized is read and set under this lock, so two activities creating at the same time cannot
        // both run setup.
        synchronized (adsSettings.lock) {
            if (!adsSettings.initialized) {
                try {
                    // AppIdHolder is a lazily created singleton: it is built here only if no
                    // instance exists yet.
                    if (AppIdHolder.instance == null) {
                        AppIdHolder.instance = new AppIdHolder();
                    }
                    AppIdHolder.instance.setAppId(this, "ca-app-pub-0000000000000000~0000000000");
                    // The setting service must be loaded before setAdapterCreator, initialize and
                    // the listener registration below, since each of them calls it.
                    adsSettings.loadSettingService(this);
                    // Set before the remaining calls, so if any of them throws RemoteException,
                    // later creates skip the whole block instead of repeating setup.
                    adsSettings.initialized = true;
                    adsSettings.settingService.setAdapterCreator(new AdapterCreator());
                    adsSettings.settingService.initialize();
                    // The listener receives the settings manager and this activity, wrapped in an
                    // ObjectWrapper for the setting service.
                    adsSettings.settingService.registerInitializationListener("ca-app-pub-0000000000000000~0000000000", new ObjectWrapper<>(new InitializationListener(adsSettings, this)));
                    // The request configuration is pushed only when either tag is specified. If that push fails, it is logged and setup goes on.
                    if (adsSettings.requestConfiguration.tagForChildDirectedTreatment != RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                            || adsSettings.requestConfiguration.tagForUnderAgeOfConsent != RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED) {
                        try {
                            adsSettings.settingService.setRequestConfiguration(new RequestConfigurationParcel(adsSettings.requestConfiguration));
                        } catch (RemoteException configException) {
                            AdsLog.error("Unable to set request configuration parcel.", configException);
                        }
                    }
                    // Flags must be initialized before flagReader reads
                    // Flags.initializationEnabled on the next line.
                    Flags.initialize(this);
                    // When the flag is false and the version string does not end in "0", the
                    // initialization status is replaced with a fallback one.
                    if (!ClientSingletons.instance.flagReader.read(Flags.initializationEnabled).booleanValue() && !adsSettings.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.initializationStatus = new FallbackInitializationStatus(adsSettings);
                    }
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        StartAppAd.disableSplash();
        interstitialAd = new InterstitialAd(this, getString(R.string.inter));
        // Load a new interstitial ad
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SplashAdListener(this));


        // Full-screen flag hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // TopActivity opens 5000 ms after create whether or not the interstitial has loaded; the
        // ad keeps loading in the static field for later screens.
        int SPLASH_TIME_OUT = 5000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this,TopActivity.class));
                finish();

            }
        }, SPLASH_TIME_OUT);
    }
}
