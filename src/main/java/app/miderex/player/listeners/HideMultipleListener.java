/*
 * With nothing selected it only shows a snackbar. Otherwise it marks hideRequested and opens the
 * lock confirm dialog.
 */
package app.miderex.player.listeners;

import android.view.View;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The selection bar's hide button: asks to confirm locking the selected videos. */
public class HideMultipleListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public HideMultipleListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedItems.isEmpty()) {
            MediaUtils.showSnackbar(activity, activity.recyclerView, "No Video Selected");
        } else {
            // Set before the dialog opens; both LockCancelListener and LockConfirmListener clear
            // it again.
            activity.hideRequested = true;
            activity.showLockConfirmDialog();
        }
    }
}
