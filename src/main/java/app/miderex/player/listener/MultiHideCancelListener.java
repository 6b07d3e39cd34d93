/*
 * Cancel handler for the multi-folder hide dialog; it adds nothing to DeleteCancelListener's
 * behavior.
 */
package app.miderex.player.listener;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Closes the dialog as DeleteCancelListener does.
 */
public class MultiHideCancelListener extends DeleteCancelListener {
    public MultiHideCancelListener(HDMXPlayerMainActivity activity) {
        super(activity);
    }
}
