/*
 * Renames the first selected item's videoPath to the text in editText through the activity's
 * renameVideo.
 */
package app.miderex.player.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** Rename of the rename dialog: renames the selected video (the sheet's row) to the typed name. */
public class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerVideoList activity;
    public final EditText editText;

    public RenameConfirmListener(HDMXPlayerVideoList activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the first selected item is used, and the typed text is passed as is, without
        // trimming or checks here.
        activity.renameVideo(activity.selectedItems.get(0).videoPath, editText.getText().toString());
    }
}
