/*
 * Outside selection mode it clears selectedItems, discarding the row picked from the sheet, and
 * then dismisses the dialog either way.
 */
package app.miderex.player.listeners;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** Cancel of the rename dialog: the sheet's row stops being the selection. */
public class RenameCancelListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public RenameCancelListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // In selection mode the selection is kept, so the bar still acts on it.
        if (!activity.actionMode) {
            activity.selectedItems.clear();
        }
        dialogInterface.dismiss();
    }
}
