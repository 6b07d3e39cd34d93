/*
 * PIN entry handler of the private folder screen with three modes, chosen by the screen's
 * isSettingPin and isConfirmingPin flags: a first entry during setup, a confirmation, and an
 * unlock check against savedPin. A match in either of the last two opens the private list and
 * closes this screen; a mismatch shows the screen's wrong-PIN feedback.
 */
package app.miderex.lock;

import android.content.Intent;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerPrivateFolder;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerPrivateList;
import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Receives a full PIN: keeps the first entry as the value to confirm, stores a confirmed one as the
 * PIN, and opens the private list when the PIN matches.
 */
public class EditTextAnimationTarget implements HDMXPlayerLockEditText.OnPinEnteredListener {

    public final HDMXPlayerPrivateFolder activity;

    public EditTextAnimationTarget(HDMXPlayerPrivateFolder activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEntered(CharSequence text) {
        String pin = text.toString();
        if (activity.isSettingPin) {
            activity.pinStore.setConfirmPin(pin);
            activity.isSettingPin = false;
            activity.isConfirmingPin = true;
            activity.titleView.setText(R.string.conform_pin);
            // Clears the field so the confirmation entry starts empty.
            activity.pinEditText.setText(null);
        } else if (activity.isConfirmingPin) {
            if (pin.equals(activity.pinStore.getConfirmPin())) {
                activity.pinStore.setPin(pin);
                activity.pinStore.setConfirmPin("null");
                openPrivateList();
            } else {
                // isConfirmingPin stays true, so the next entry is compared with the same first
                // entry again.
                activity.showWrongPin();
            }
        } else if (pin.equals(activity.savedPin)) {
            openPrivateList();
        } else {
            activity.showWrongPin();
        }
    }

    public void openPrivateList() {
        activity.startActivity(new Intent(activity, HDMXPlayerPrivateList.class));
        activity.finish();
    }
}
