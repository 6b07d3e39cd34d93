/*
 * Pin screen for a private folder, which picks one of three modes from the two stored pin values
 * and uses the literal string "null" as the unset marker. If both are unset, a new pin is being
 * set. If only the confirm value is unset, the stored pin must be entered, and otherwise the pin
 * is being confirmed. Entry is handed to an EditTextAnimationTarget listener built on this
 * activity, and showWrongPin reports a mismatch.
 */
package com.dorrofen.vdplayer.playerfile;

import app.floating.AppPreferences;
import app.miderex.ui.MediaUtils;
import app.miderex.base.player.BackButtonListener;
import app.miderex.lock.EditTextAnimationTarget;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

public class HDMXPlayerPrivateFolder extends AppCompatActivity {


    public HDMXPlayerLockEditText pinEditText;
    public ImageView backImageView;
    public TextView titleView;

    /**
     * Stays at the marker "null" unless the entry branch in onCreate loads the stored pin.
     */
    public String savedPin = "null";
    public AppPreferences pinStore;
    public boolean isSettingPin, isConfirmingPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_private_folder);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pinEditText = findViewById(R.id.et_private_pin);
        backImageView = findViewById(R.id.img_back_privateFolder);
        titleView = findViewById(R.id.tv_private);
        pinStore = new AppPreferences(this);

        if (pinStore.getPin().equalsIgnoreCase("null") && pinStore.getConfirmPin().equalsIgnoreCase("null")) {
            isSettingPin = true;
            titleView.setText(R.string.set_your_pin);
        } else if (pinStore.getConfirmPin().equalsIgnoreCase("null")) {
            savedPin = pinStore.getPin();
            titleView.setText(R.string.please_enter_pin);
        } else {
            isConfirmingPin = true;
            titleView.setText(R.string.conform_pin);
        }
        backImageView.setOnClickListener(new BackButtonListener(this));

        try {
            // If attaching the listener throws, the screen stays open without pin handling and
            // only a toast reports it.
            pinEditText.setOnPinEnteredListener(new EditTextAnimationTarget(this));
        } catch (Exception e) {
            e.printStackTrace();

            MediaUtils.showToast(this,"Some Error Occurs");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void showWrongPin() {

        pinEditText.setError(true);
        MediaUtils.showSnackbar(HDMXPlayerPrivateFolder.this, pinEditText, "WRONG PIN TRY AGAIN");
        // The field is cleared 500 ms later, so the wrong digits stay in view briefly before the
        // next try.
        pinEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                pinEditText.setText(null);
            }
        },500L);
    }
}
