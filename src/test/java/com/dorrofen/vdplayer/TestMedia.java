/*
 * Stands in for MediaStore in Robolectric tests. install opens a fresh in-memory SQLite database
 * with a video table and an images table that share one column set, then registers this provider
 * under the media authority. video and image write a small real file and insert a matching row, so
 * the app sees both the file on disk and its media record. Queries, deletes and updates go
 * straight to the table picked from the URI path; inserts and MIME types are not served. install
 * must come before any add or query, because all of them share the static db.
 */
package com.dorrofen.vdplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** The tests' media provider (authority "media"): one in-memory table per kind over files the tests write. */
public class TestMedia extends ContentProvider {
    /**
     * Column names match those MediaStore exposes, so the app's own projections and selections run
     * unchanged against these tables.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, "
            + "_size INTEGER, bucket_display_name TEXT, bucket_id TEXT, date_added INTEGER, date_modified INTEGER, "
            + "datetaken INTEGER, duration INTEGER, mime_type TEXT, resolution TEXT, width INTEGER, height INTEGER)";
    /**
     * Static and replaced on every install, so each test that installs starts with empty tables.
     */
    private static SQLiteDatabase db;

    public static void install() {
        // A null path gives an in-memory database that holds nothing on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        db.execSQL("CREATE TABLE images " + COLUMNS);
        Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
    }

    public static File video(File dir, String name) {
        return add("video", dir, name, "video/mp4");
    }

    public static File image(File dir, String name) {
        return add("images", dir, name, "image/jpeg");
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Creates the folder if needed and writes 1024 zero bytes, so _size is always 1024 and the
     * file exists for code that checks the disk.
     */
    private static File add(String table, File dir, String name, String mime) {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        // Strips only the last extension: "clip.v2.mp4" gives "clip.v2", and a name with no dot
        // stays as it is.
        values.put("title", name.replaceFirst("\\.[^.]*$", ""));
        values.put("_size", file.length());
        values.put("bucket_display_name", dir.getName());
        // Every file in one folder gets the same bucket_id, taken from the String hash of the
        // folder's absolute path, so rows can be grouped by folder.
        values.put("bucket_id", String.valueOf(dir.getAbsolutePath().hashCode()));
        // date_added and date_modified are in seconds, while datetaken stays in milliseconds.
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        // Every row claims 10000 ms, whatever the file holds.
        values.put("duration", 10000);
        values.put("mime_type", mime);
        db.insert(table, null, values);
        return file;
    }

    private static String table(Uri uri) {
        // Any URI with an "images" segment reads the images table; every other URI falls to video.
        return uri.getPathSegments().contains("images") ? "images" : "video";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // No grouping or having clause is applied, and the sort order is passed through as given.
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }
}
