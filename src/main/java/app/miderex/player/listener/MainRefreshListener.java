/*
 * Swipe-to-refresh callback for the folder screen that forwards every pull gesture to the screen's
 * refreshList.
 */
package app.miderex.player.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

/**
 * Pull to refresh: rescans the videos and rebuilds the folder list.
 */
public class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction; every refresh goes to this one screen.
     */
    public final HDMXPlayerMainActivity activity;

    public MainRefreshListener(HDMXPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
    }
}
