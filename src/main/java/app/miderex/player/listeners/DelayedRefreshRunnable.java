/*
 * Hides the progress bar, reloads the folder, then clears allVideos and rebuilds the list and the
 * RecyclerView before leaving selection mode.
 */
package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** Reloads the folder's videos after a rename and rebuilds the rows. */
public class DelayedRefreshRunnable implements Runnable {
    public final HDMXPlayerVideoList activity;

    public DelayedRefreshRunnable(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pbProgressBar.setVisibility(View.GONE);
        activity.loadFolderVideos();
        // findPosition indexes allVideos, so it is rebuilt with the list
        activity.allVideos.clear();
        activity.refreshVideoList();
        // Runs after refreshVideoList, so the rows are built from the rebuilt list.
        activity.setupRecyclerView();
        activity.clearSelection();
    }
}
