/*
 * Runs after a lock. It hides the progress bar, removes lockedItems from the adapter and from
 * allVideos, then ends selection mode.
 */
package app.miderex.player.listeners;

import android.view.View;

import app.model.VideoItem;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

import java.util.ArrayList;

/** Drops the rows of the videos just locked and leaves selection mode. */
public class LockRefreshRunnable implements Runnable {
    public final HDMXPlayerVideoList activity;
    /**
     * VideoItem defines no equals, so removeAll drops only these same instances from allVideos.
     */
    public final ArrayList<VideoItem> lockedItems;

    public LockRefreshRunnable(HDMXPlayerVideoList activity, ArrayList<VideoItem> lockedItems) {
        this.activity = activity;
        this.lockedItems = lockedItems;
    }

    @Override
    public void run() {
        activity.pbProgressBar.setVisibility(View.GONE);
        activity.adapter.removeItems(lockedItems);
        activity.allVideos.removeAll(lockedItems);
        activity.clearSelection();
    }
}
