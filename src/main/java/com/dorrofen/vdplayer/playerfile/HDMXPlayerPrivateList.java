/*
 * Lists the videos that preferences hold as private, and keeps that stored list in step with the
 * screen by writing adapter.items back after every removal. A tap on a row's card starts
 * HDMXPlayerPlayer with the stored list and the tapped position. A tap on the more icon opens
 * ListBottomSheet with the row's name and position. onOptionSelected takes an option string and a
 * position: it renames the file to unlock it, deletes it, or shows a properties dialog. Each
 * successful unlock or delete drops the row and saves the shorter list.
 */
package com.dorrofen.vdplayer.playerfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.floating.AppPreferences;
import app.miderex.base.player.BackButtonListener;
import app.miderex.player.adapter.VideoListAdapter;
import app.miderex.player.callback.OptionSelectedListener;
import app.miderex.ui.MediaUtils;
import app.model.VideoItem;
import app.player.ui.ListBottomSheet;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrofen.vdplayer.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The locked videos: a tap plays one, its menu unlocks, deletes or shows properties.
 */
public class HDMXPlayerPrivateList extends AppCompatActivity implements OptionSelectedListener, ListBottomSheet.ListActionListener {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public VideoListAdapter adapter;
    public AppPreferences preferences;
    /**
     * Used after an unlock to scan the renamed file's new path.
     */
    public MediaUtils mediaScanner = new MediaUtils();
    public AlertDialog propertiesDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_private_list);
        findViewById(R.id.img_back_privateList).setOnClickListener(new BackButtonListener(this));
        emptyText = findViewById(R.id.tv_privateList_empty);
        recyclerView = findViewById(R.id.rv_privateList);
        preferences = new AppPreferences(this);
        adapter = new VideoListAdapter(preferences.getPrivateVideos(), this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.clickHandler = this;
        // Must come after the adapter is set, since it reads adapter.items.
        showEmpty();
    }

    /**
     * Shows the empty label exactly when adapter.items has no rows; it is called after setup and
     * after each removal.
     */
    public void showEmpty() {
        emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRowClick(View v, int pos) {
        // The click is routed by the id of the view that was tapped; any view that is neither the
        // card nor the more icon is ignored.
        if (v.getId() == R.id.cv_row_videoList) {
            // Stored items keep the name in filePath; the player takes the path from filePath.
            ArrayList<VideoItem> playList = preferences.getPrivateVideos();
            for (VideoItem item : playList) {
                item.filePath = item.videoPath;
            }
            startActivity(new Intent(this, HDMXPlayerPlayer.class)
                    .putExtra("video_list_private", playList)
                    .putExtra("video_position_private", pos)
                    .putExtra("FROM", "private_list"));
        } else if (v.getId() == R.id.img_row_more_videoList) {
            Bundle args = new Bundle();
            args.putString("FROM", "private");
            // Stored items keep the name in filePath, so the sheet receives the file name, not its
            // path.
            args.putString("name", adapter.items.get(pos).filePath);
            args.putInt("click_position", pos);
            ListBottomSheet bottomSheet = new ListBottomSheet();
            bottomSheet.setArguments(args);
            bottomSheet.show(getSupportFragmentManager(), "bottom_view_private");
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onOptionSelected(String option, int pos) {
        // Every option works from videoPath, the full path. The position must still index
        // adapter.items.
        File file = new File(adapter.items.get(pos).videoPath);
        if (option.equalsIgnoreCase("unlock_private")) {
            // Locking put a dot before the name; unlocking takes it off again.
            File unlocked = new File(file.getParent(), file.getName().substring(1));
            // If the rename or the delete fails, nothing changes: the row and the stored list both
            // stay.
            if (file.renameTo(unlocked)) {
                mediaScanner.scanFile(unlocked.getPath(), this);
                removeItem(pos, "Video is unlocked");
            }
        } else if (option.equalsIgnoreCase("delete_private")) {
            if (file.delete()) {
                removeItem(pos, "Video is deleted");
            }
        } else if (option.equalsIgnoreCase("properties_private")) {
            showProperties(file);
        }
    }

    /**
     * Removes the row, saves the shorter list, and only then redraws, so the stored list never
     * keeps a row the screen has lost. notifyChanged redraws the whole list rather than a single
     * row.
     */
    public void removeItem(int pos, String message) {
        adapter.items.remove(pos);
        preferences.setPrivateVideos(adapter.items);
        adapter.mObservable.notifyChanged();
        showEmpty();
        MediaUtils.showSnackbar(this, recyclerView, message);
    }

    /**
     * Builds the dialog from the file's own metadata. For a file that no longer exists,
     * File.lastModified and File.length return 0, so the dialog shows a size of 0 and the epoch
     * date.
     */
    public void showProperties(File file) {
        View propsView = getLayoutInflater().inflate(R.layout.hdmxplayerdialog_properties, null);
        propsView.findViewById(R.id.ll_proDiaMul_layout).setVisibility(View.GONE);
        ((TextView) propsView.findViewById(R.id.tv_propDialog_file_type)).setText(R.string.file_type_prop);
        ((TextView) propsView.findViewById(R.id.tv_propDialog_title)).setText(file.getName());
        ((TextView) propsView.findViewById(R.id.tv_propDialog_valueName)).setText(file.getName());
        ((TextView) propsView.findViewById(R.id.tv_propDialog_valueLocation)).setText(file.getAbsolutePath());
        ((TextView) propsView.findViewById(R.id.tv_propDialog_valueDate)).setText(DateFormat.getDateInstance().format(new Date(file.lastModified())));
        ((TextView) propsView.findViewById(R.id.tv_propDialog_valueSize)).setText(Formatter.formatFileSize(this, file.length()));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(propsView);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        // The dialog is kept in a field; it is closed only by its OK button or by the usual
        // dismissal.
        propertiesDialog = dialogBuilder.create();
        propertiesDialog.show();
    }
}
