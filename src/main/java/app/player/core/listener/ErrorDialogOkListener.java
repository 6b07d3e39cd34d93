/*
 * Dismisses the player's stored dialog, then finishes the player activity.
 */
package app.player.core.listener;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayer;

/**
 * OK of the "Can't play" dialog: closes the dialog, then the player.
 */
public class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerPlayer player;

    public ErrorDialogOkListener(HDMXPlayerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses player.dialog, the stored field, rather than the dialogInterface passed in.
        player.dialog.dismiss();
        player.finish();
    }
}
