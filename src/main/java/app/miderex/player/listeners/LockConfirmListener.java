/*
 * Clears hideRequested, then hands the activity's current selectedItems list itself to lockVideos.
 */
package app.miderex.player.listeners;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** Ok of the hide dialog: locks the selected videos (the sheet's row or the selection). */
public class LockConfirmListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public LockConfirmListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.hideRequested = false;
        // The shared list is passed, not a copy made here.
        activity.lockVideos(activity.selectedItems);
    }
}
