package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The toolbar's more button: opens its menu (select). */
public class ToolbarMoreListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public ToolbarMoreListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPopUp(view);
    }
}
