/*
 * Home screen opened after the splash. On Android 6.0 and later, when any of three permissions
 * (storage read, storage write, audio settings) is missing, it either shows a rationale dialog or
 * makes a direct system request. It then loads a native ad and sends both buttons to one onClick.
 * Start opens SecondMainActivity, rate opens the store page, and back leads to the exit screen
 * SaxThankuActivity. Start and back both show the splash interstitial when it is loaded, and
 * otherwise a StartApp ad.
 */
package com.dorrofen.vdplayer.activity;

import app.miderex.PermissionDialogListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;

import app.miderex.ui.NativeAdLoader;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorrofen.vdplayer.R;
import com.startapp.sdk.adsbase.StartAppAd;
import androidx.core.app.ActivityCompat;

public class TopActivity extends AppCompatActivity implements View.OnClickListener{
     public RelativeLayout startLayout;
     public RelativeLayout rateLayout;
    @Override
    public void onBackPressed() {
        // Back goes to the exit screen instead of leaving the app. This activity is finished
        // before the ad is shown, and the exit screen is started either way.
        Intent intent=new Intent(this,SaxThankuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
            SplashScreenActivity.interstitialAd.show();
        }else {
            StartAppAd.showAd(this);
        }
    }

    @Override
    public void onDestroy() {
        NativeAdLoader.getInstance().destroyAd(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runtime permission checks apply only from API 23 (M); below that the whole block is
        // skipped. Missing any one of the three permissions is enough to enter it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED)) {
            // If shouldShowRequestPermissionRationale(...) is true for any of the three, a dialog is shown and no request is made
            // here.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Title, message and cancelable are written straight into the builder's
                // AlertParams, which create() applies to the dialog. mCancelable true lets the
                // user dismiss it without pressing the button.
                AlertController.AlertParams dialogParams = builder.P;
                dialogParams.mCancelable = true;
                dialogParams.mTitle = "Permission necessary";
                dialogParams.mMessage = "External storage permission is necessary";
                // The dialog's only button is the positive one, handled by
                // PermissionDialogListener built with this activity.
                builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this));
                builder.create().show();

            } else {
                // All three permissions are requested together, including any already granted.
                // Code 123 identifies this request in the result callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS},
                        123);
            }
        }
        // The ad and buttons are set up whether or not the permissions are granted, so the screen
        // works while the request is pending.
        NativeAdLoader.getInstance().loadAd(this,findViewById(R.id.nativelay),findViewById(R.id.mainLayout));
        startLayout=(RelativeLayout) findViewById(R.id.rel_start);
        rateLayout=(RelativeLayout)findViewById(R.id.rel_rat);
        startLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Both layouts share this listener, so the branch is chosen by view id. Clicks from any
        // other id do nothing.
        int id = view.getId();
        if (id == R.id.rel_rat) {
            try {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                // Fallback when no app handles the market: URI: the same package name opens the
                // store's web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.rel_start) {
            // TopActivity is not finished here, unlike the back path, so it stays below
            // SecondMainActivity on the stack.
            startActivity(new Intent(TopActivity.this, SecondMainActivity.class));
            if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
                SplashScreenActivity.interstitialAd.show();
            }else {
                StartAppAd.showAd(this);
            }

        }
    }
}
