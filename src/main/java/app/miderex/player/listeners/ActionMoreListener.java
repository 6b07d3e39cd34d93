/*
 * Hands the more button's click to the activity's showPopUp, passing the clicked view; nothing
 * else runs here.
 */
package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The selection bar's more button: opens its menu (properties, share). */
public class ActionMoreListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public ActionMoreListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPopUp(view);
    }
}
