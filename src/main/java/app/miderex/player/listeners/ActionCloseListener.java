/*
 * Any click on the bound view calls the list activity's clearSelection; the view passed in is not
 * used.
 */
package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The selection bar's close button: leaves selection mode. */
public class ActionCloseListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public ActionCloseListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearSelection();
    }
}
