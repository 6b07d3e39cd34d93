/*
 * Clears hideRequested, drops the selection only when selection mode is off, then dismisses the
 * dialog.
 */
package app.miderex.player.listeners;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** Cancel of the hide dialog: nothing is locked; a sheet's row stops being the selection. */
public class LockCancelListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public LockCancelListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.hideRequested = false;
        // In selection mode the user's selection survives the cancel; outside it the single row
        // taken from the sheet is discarded.
        if (!activity.actionMode) {
            activity.selectedItems.clear();
        }
        dialogInterface.dismiss();
    }
}
