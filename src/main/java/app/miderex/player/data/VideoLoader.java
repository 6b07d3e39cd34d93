/*
 * Queries the MediaStore external video table once and appends each video's file path, folder name
 * and id as a VideoInfo to a list the caller supplies; the list is never cleared first.
 */
package app.miderex.player.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.miderex.player.model.VideoInfo;

import java.util.ArrayList;

/**
 * Scans MediaStore's external videos into a list of VideoInfo.
 */
public class VideoLoader {

    public void loadVideos(Context context, ArrayList<VideoInfo> videos) {
        // The column order here fixes the indices 0, 1 and 2 read below.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            // A null cursor from the query leaves the list untouched.
            while (cursor != null && cursor.moveToNext()) {
                VideoInfo info = new VideoInfo();
                info.path = cursor.getString(0);
                info.folderName = cursor.getString(1);
                info.videoId = cursor.getString(2);
                videos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
