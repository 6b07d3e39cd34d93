/*
 * Adds nothing of its own: dialog clicks go through DeleteCancelListener's handling with the same
 * activity.
 */
package app.miderex.player.listener;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Closes the dialog as DeleteCancelListener does.
 */
public class RenameCancelListener extends DeleteCancelListener {
    public RenameCancelListener(HDMXPlayerMainActivity activity) {
        super(activity);
    }
}
