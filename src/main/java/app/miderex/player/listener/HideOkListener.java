/*
 * Confirm button of the folder hide dialog: gathers every scanned video inside a selected folder,
 * passes them to the folder screen to hide, and ends the selection in every case.
 */
package app.miderex.player.listener;

import android.content.DialogInterface;

import app.miderex.player.model.VideoInfo;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Hides every scanned video of the selected folders; the first one's path decides the storage.
 */
public class HideOkListener implements DialogInterface.OnClickListener {
    public final HDMXPlayerMainActivity activity;

    public HideOkListener(HDMXPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This operation replaces any other still waiting for the SD card picker.
        activity.pendingDelete = activity.pendingRename = false;
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (VideoInfo video : activity.scannedVideos) {
            // Only direct children match: /x/Movies/a.mp4 has parent /x/Movies, but
            // /x/Movies/Sub/b.mp4 matches only if /x/Movies/Sub is selected.
            if (activity.selectedPaths.contains(new File(video.path).getParent())) {
                videos.add(video);
            }
        }
        // With no matching videos nothing is hidden and pendingMovePath keeps its earlier value.
        if (!videos.isEmpty()) {
            activity.pendingMovePath = videos.get(0).path;
            activity.hideSelectedVideos(videos);
        }
        activity.clearSelection();
    }
}
