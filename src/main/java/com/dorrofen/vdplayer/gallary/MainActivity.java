/*
 * Queries the media provider for every image path and groups the images by parent folder into
 * three parallel lists of names, paths and counts. The names and counts go to a vertical
 * FolderAdapter, and an empty label is shown when no folder was found. A tap passes the tapped
 * folder's name and path to ImageDisplay. The lists are built once, in onCreate, before the
 * adapter is created, so images added later appear only when the activity is created again.
 */
package com.dorrofen.vdplayer.gallary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.miderex.player.adapter.FolderAdapter;
import app.miderex.player.callback.RowClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrofen.vdplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Gallery start: one row per folder holding images, with its image count; a tap opens the folder's
 * images in ImageDisplay.
 */
public class MainActivity extends AppCompatActivity implements RowClickListener {
    /**
     * The three lists are parallel: index i in each describes the same folder, and both the
     * adapter and onRowClick rely on that. Counts are kept as strings because that is the form the
     * adapter is given.
     */
    public ArrayList<String> folderNames, folderPaths, folderCounts;
    public RecyclerView recyclerView;
    public FolderAdapter folderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_main);
        recyclerView = findViewById(R.id.rv_gallery_folders);
        // Must run before the empty check and the adapter, which both read the lists it creates.
        loadFolders();
        findViewById(R.id.tv_gallery_empty).setVisibility(folderNames.isEmpty() ? View.VISIBLE : View.GONE);
        folderAdapter = new FolderAdapter(folderNames, folderCounts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(folderAdapter);
        folderAdapter.clickListener = this;
    }

    /**
     * Groups by the parent's full path, so two folders with the same name in different places stay
     * separate rows. Example: /a/x.jpg, /a/y.jpg and /b/z.jpg give paths [/a, /b], names [a, b]
     * and counts [2, 1]. indexOf scans every known folder for each image, so the cost grows with
     * images times folders.
     */
    public void loadFolders() {
        folderNames = new ArrayList<>();
        folderPaths = new ArrayList<>();
        ArrayList<Integer> counts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor leaves all three lists empty, so the screen shows only the empty label.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                File folder = new File(cursor.getString(0)).getParentFile();
                // A path with no parent, such as a bare file name, is skipped and counted nowhere.
                if (folder == null) {
                    continue;
                }
                int index = folderPaths.indexOf(folder.getPath());
                if (index < 0) {
                    folderPaths.add(folder.getPath());
                    folderNames.add(folder.getName());
                    counts.add(1);
                } else {
                    counts.set(index, counts.get(index) + 1);
                }
            }
            cursor.close();
        }
        // The counts are turned into strings only after the cursor is done, because the running
        // totals must stay integers while they are being incremented.
        folderCounts = new ArrayList<>();
        for (Integer count : counts) {
            folderCounts.add(String.valueOf(count));
        }
    }

    @Override
    public void onRowClick(View view, int position) {
        // ImageDisplay matches paths containing folderPath; the separator keeps out "Pictures2"
        // when "Pictures" is opened.
        startActivity(new Intent(this, ImageDisplay.class)
                .putExtra("folderName", folderNames.get(position))
                .putExtra("folderPath", folderPaths.get(position) + File.separator));
    }

    /**
     * A long press does nothing on this screen.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
