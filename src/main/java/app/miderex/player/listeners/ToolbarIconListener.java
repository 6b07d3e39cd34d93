/*
 * The new mode is written to the activity field first, so the preference gets the same value and
 * setupRecyclerView, run last, builds rows for it.
 */
package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The toolbar's view icon: switches list (0) and grid (1), saves the choice and rebuilds the rows. */
public class ToolbarIconListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public ToolbarIconListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than 0 becomes 0: 0 gives 1, 1 gives 0, and a stray 2 would also give 0.
        activity.viewMode = activity.viewMode == 0 ? 1 : 0;
        activity.preferenceHelper.setGridView(activity.viewMode);
        activity.setupRecyclerView();
    }
}
