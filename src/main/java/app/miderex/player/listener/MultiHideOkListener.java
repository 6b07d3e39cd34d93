/*
 * Adds no behaviour of its own: every click is handled exactly as HideOkListener handles it, using
 * the same activity passed up.
 */
package app.miderex.player.listener;

import android.content.DialogInterface;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * The selection bar's hide: the same as the sheet's hide, over every selected folder.
 */
public class MultiHideOkListener extends HideOkListener {

    public MultiHideOkListener(HDMXPlayerMainActivity activity) {
        super(activity);
    }
}
