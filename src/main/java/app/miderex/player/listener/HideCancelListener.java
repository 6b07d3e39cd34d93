package app.miderex.player.listener;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Closes the dialog. Outside selection mode the row the sheet selected is dropped again.
 */
public class HideCancelListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerMainActivity activity;

    public HideCancelListener(HDMXPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (!activity.actionModeActive) {
            activity.selectedPaths.clear();
        }
    }
}
