/*
 * Confirm button of the folder delete dialog: deletes each selected folder through the folder
 * screen, then ends the selection.
 */
package app.miderex.player.listener;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

import java.util.ArrayList;

/**
 * Deletes every selected folder ("Bottom": the sheet's row, "action": the selection mode's rows),
 * then drops the selection unless a delete waits for the SD card picker.
 */
public class DeleteOkListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerMainActivity activity;
    public final String action;

    public DeleteOkListener(HDMXPlayerMainActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This operation replaces any other still waiting for the SD card picker.
        activity.pendingHide = activity.pendingRename = false;
        // Loops over a copy, so the loop is not disturbed if deleteSelectedFile changes
        // selectedPaths.
        for (String path : new ArrayList<>(activity.selectedPaths)) {
            activity.deleteSelectedFile(path);
        }
        // Checked only after every path was tried, so a single path needing the picker keeps the
        // whole selection.
        if (!activity.pendingDelete) {
            activity.clearSelection();
        }
    }
}
