/*
 * Reads the first selected path and the typed text, then picks the SD card or internal rename by
 * comparing the path's storage id with sdCardId. Any failure becomes a toast.
 */
package app.miderex.player.listener;

import android.content.DialogInterface;
import android.widget.EditText;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Renames the selected folder to the typed name, on the SD card or on internal storage.
 */
public class RenameOkListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerMainActivity activity;
    public final EditText editText;

    public RenameOkListener(HDMXPlayerMainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This operation replaces any other still waiting for the SD card picker.
        activity.pendingHide = activity.pendingDelete = false;
        try {
            // Only the first selected path is renamed; an empty selection throws here and ends in
            // the catch below.
            String path = activity.selectedPaths.get(0);
            String newName = editText.getText().toString();
            // The ids are compared ignoring case, so ids that differ only in letter case still
            // count as the SD card.
            if (activity.getStorageId(path).equalsIgnoreCase(activity.sdCardId)) {
                activity.renameOnSdCard(path, newName);
            } else {
                activity.renameFile(path, newName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(activity, "Some Error Occurs");
        }
        // The selection is kept only while pendingRename is set after the rename call, so a rename
        // that is still pending keeps its path.
        if (!activity.pendingRename) {
            activity.clearSelection();
        }
    }
}
