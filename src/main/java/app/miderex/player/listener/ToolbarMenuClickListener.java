/*
 * Passes the toolbar menu button's click straight to the activity's showPopMenu, handing over the
 * clicked view itself and doing nothing else.
 */
package app.miderex.player.listener;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * The toolbar's menu button opens the main popup menu.
 */
public class ToolbarMenuClickListener implements View.OnClickListener {
    public final HDMXPlayerMainActivity activity;

    public ToolbarMenuClickListener(HDMXPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPopMenu(view);
    }
}
