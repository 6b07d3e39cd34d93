/*
 * Success is judged per file. For the SD card, the file must be gone after deleteVideo. For
 * internal storage, File.delete must return true, and the path is then reported to the media
 * scanner. Only the items that pass are removed from the adapter and allVideos.
 */
package app.miderex.player.listeners;

import android.content.UriPermission;
import android.net.Uri;
import android.view.View;

import app.miderex.ui.MediaUtils;
import app.model.VideoItem;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The selection bar's delete button: deletes the selected files and drops their rows. A file on
 * the SD card goes through the stored tree Uri, or through the picker when none is granted.
 */
public class ActionDeleteListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public ActionDeleteListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty selection only shows a snackbar and changes no pending flags.
        if (activity.selectedItems.isEmpty()) {
            MediaUtils.showSnackbar(activity, activity.recyclerView, "No Video Selected");
            return;
        }
        // This operation replaces any other still waiting for the SD card picker.
        activity.pendingLock = activity.pendingRename = false;
        ArrayList<VideoItem> deleted = new ArrayList<>();
        // Iterates over a copy, so a change to selectedItems during the loop cannot break the
        // iteration.
        for (VideoItem item : new ArrayList<>(activity.selectedItems)) {
            String path = item.videoPath;
            if (activity.getStorageId(path).equalsIgnoreCase(activity.sdcardId)) {
                List<UriPermission> permList = activity.getContentResolver().getPersistedUriPermissions();
                // Needs at least one persisted Uri grant that hasUriPermission accepts; otherwise
                // the path waits for the picker.
                if (permList.size() > 0 && activity.hasUriPermission(permList)) {
                    activity.deleteVideo(activity, Uri.parse(activity.preferenceHelper.getValidPath()), path);
                    if (!new File(path).exists()) {
                        deleted.add(item);
                    }
                } else {
                    // The loop stops at the first SD file without a grant. That path goes into
                    // pendingPath with pendingDelete set, and no rows are dropped here.
                    activity.pendingDelete = true;
                    activity.pendingPath = path;
                    activity.showSdcardHint();
                    return;
                }
            } else if (new File(path).delete()) {
                activity.mediaScanner.scanFile(path, activity);
                deleted.add(item);
            }
        }
        activity.adapter.removeItems(deleted);
        activity.allVideos.removeAll(deleted);
        // Counts only the files actually removed: 3 selected with one failure shows "2 Video Is
        // Deleted".
        MediaUtils.showSnackbar(activity, activity.recyclerView, deleted.size() + " Video Is Deleted");
        activity.clearSelection();
    }
}
