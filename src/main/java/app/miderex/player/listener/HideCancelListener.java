/*
 * Cancel handler for the hide dialog, inheriting dismissal and the selection reset unchanged.
 */
package app.miderex.player.listener;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Closes the dialog as DeleteCancelListener does.
 */
public class HideCancelListener extends DeleteCancelListener {
    public HideCancelListener(HDMXPlayerMainActivity activity) {
        super(activity);
    }
}
