/*
 * updatePlayback inserts or updates by path, getAllVideos lists every row in id order, and
 * getVideo fetches one row by id. Rows come back as VideoItem with the percent held in size. Each
 * method opens and closes its own database handle.
 */
package app.player.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.VideoItem;

import java.util.ArrayList;

/**
 * Playback store: one row per played video in duration_table with its path, its position in ms
 * and its percent watched.
 */
public class VideoRepository extends SQLiteOpenHelper {
    public static final String TABLE = "duration_table";

    public VideoRepository(Context context) {
        super(context, "video_duration.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path has no UNIQUE constraint; one row per path is kept only because updatePlayback
        // tries an update first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, position INTEGER, percent INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored position and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void updatePlayback(String path, long position, int percent) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("position", position);
        values.put("percent", percent);
        // Updates every row with this path and inserts only when none matched. The first save of a
        // path inserts a row, and later saves overwrite its position and percent.
        if (db.update(TABLE, values, "path = ?", new String[]{path}) == 0) {
            db.insert(TABLE, null, values);
        }
        db.close();
    }

    public ArrayList<VideoItem> getAllVideos() {
        ArrayList<VideoItem> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordered by id, so videos come back in the order they were first saved.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(read(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    public VideoItem getVideo(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        // A missing id yields an empty VideoItem (id 0, null paths, position 0) rather than null.
        VideoItem item = cursor.moveToFirst() ? read(cursor) : new VideoItem();
        cursor.close();
        db.close();
        return item;
    }

    private static VideoItem read(Cursor cursor) {
        VideoItem item = new VideoItem();
        item.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        item.filePath = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        item.videoPath = item.filePath;
        item.position = cursor.getLong(cursor.getColumnIndexOrThrow("position"));
        // The percent column goes into size, so readers of this store must treat size as percent
        // watched.
        item.size = cursor.getLong(cursor.getColumnIndexOrThrow("percent"));
        return item;
    }
}
