/*
 * Lists the folders that hold device videos, shows a bar for the last played video, and lets the
 * user search, select, hide, rename and delete folders. onCreate checks read permission, then
 * findViews and initObjects prepare views and lists. loadFolderData fills scannedVideos plus the
 * parallel folderNames, folderPaths and folderCounts lists, setupFolderList binds them to a
 * FolderAdapter, and updateCurrentVideoView reads the saved playback state. Work on the removable
 * card needs a persisted document-tree grant: if none matches the saved tree URI, a pending flag
 * and its arguments are stored, the tree picker opens, and onActivityResult resumes the stored
 * operation. Separate listener classes call back into the public fields and methods here.
 */
package com.dorrofen.vdplayer.playerfile;

import app.miderex.player.adapter.FolderAdapter;
import app.miderex.player.adapter.SearchAdapter;
import app.miderex.player.callback.RowClickListener;
import app.floating.AppPreferences;
import app.miderex.player.data.VideoLoader;
import app.player.core.data.VideoRepository;
import app.model.VideoItem;
import app.player.ui.MainBottomSheet;
import app.player.ui.SettingsFragment;
import app.miderex.player.listener.DeleteCancelListener;
import app.miderex.player.listener.DeleteOkListener;
import app.miderex.player.listener.HideCancelListener;
import app.miderex.player.listener.HideOkListener;
import app.miderex.player.listener.MainRefreshListener;
import app.miderex.player.listener.MultiHideCancelListener;
import app.miderex.player.listener.MultiHideOkListener;
import app.miderex.player.listener.RenameCancelListener;
import app.miderex.player.listener.RenameOkListener;
import app.miderex.player.listener.SearchTextWatcher;
import app.miderex.player.listener.ToolbarMenuClickListener;
import app.miderex.player.model.VideoInfo;
import app.miderex.ui.MediaUtils;
import app.miderex.ui.SdCardUriChecker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.bumptech.glide.util.Preconditions;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.activity.SecondMainActivity;
import com.dorrofen.vdplayer.activity.SplashScreenActivity;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;
import com.startapp.sdk.adsbase.StartAppAd;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;
import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Receives folder-row and search-row clicks from the adapters, option picks from the bottom sheet,
 * and popup menu clicks; the platform and appcompat popup listener interfaces share one
 * onMenuItemClick signature, so a single method serves both.
 */
public class HDMXPlayerMainActivity extends AppCompatActivity implements RowClickListener, MainBottomSheet.MainActionListener, PopupMenu.OnMenuItemClickListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public FragmentManager fragmentManager;
    public DividerItemDecoration itemDecoration;
    /**
     * True from the moment the search bar opens until its back button is pressed; while it is
     * true, onResume leaves the player bar alone.
     */
    public boolean isSearching;
    /**
     * sdCardId is the third segment of the first removable volume path and is compared with
     * getStorageId results to choose the card route. hiddenFilePath is written by the hide methods
     * for the caller to record. pendingNewName and pendingSourcePath keep a rename's arguments
     * until the picker returns.
     */
    public String sdCardId, hiddenFilePath, pendingNewName, pendingSourcePath;
    public AppPreferences preferencesHelper;
    public ProgressBar progressBar;
    public ImageView toolbarImage, videoThumbView, searchCloseButton, searchBackButton, openSearchButton, actionCloseButton, hideMultipleButton, privateFolderButton, actionDeleteButton, actionMoreButton;
    public RelativeLayout playerLayout, toolbarLayout, actionModeLayout, containerLayout, searchLayout;
    public TextView noVideoText, selectedCountText, videoTitleView, durationText;
    public RecyclerView searchRecyclerView;
    /**
     * pendingHide, pendingDelete and pendingRename select which card operation onActivityResult
     * resumes. wasResumed is false until the first onResume, so the update that onCreate has just
     * made is not repeated.
     */
    public boolean actionModeActive, hasStoragePermission, hasCurrentVideo, pendingHide, pendingDelete, pendingRename, wasResumed;
    /**
     * permissionRequestCode is the code that requestStoragePermission sends and
     * onRequestPermissionsResult expects; permissionDenialCount counts results that arrive with
     * any other code.
     */
    public int selectedCount, permissionRequestCode, permissionDenialCount;
    public EditText searchEditText;
    /**
     * scannedVideos is filled by VideoLoader and trimmed to files that still exist. searchResults
     * is indexed by search row position in onRowClick. cachedVideos holds the videos to hide until
     * the card picker returns.
     */
    public ArrayList<VideoInfo> searchResults, recentVideos, scannedVideos, filteredVideos, videoList, cachedVideos;
    public ArrayList<VideoItem> privateVideos;
    /**
     * folderNames, folderPaths and folderCounts are parallel, so index i describes one folder in
     * all three. selectedPaths is what the delete paths pass to the adapter's removeItems.
     */
    public ArrayList<String> folderNames, folderPaths, selectedPaths, folderCounts;
    public VideoRepository databaseHelper;
    /**
     * Target of the latest rename; the rename methods read it after a successful rename to
     * media-scan the new path.
     */
    public File renamedFile;
    public MediaUtils appUtils;
    public AlertDialog notificationDialog, lockDialog, sdCardDialog;
    public RecyclerView mainRecyclerView;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefresh;
    public SearchAdapter searchAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public FolderAdapter folderAdapter;
    /**
     * storageId holds the last value computed by getStorageId and is returned unchanged when the
     * path cannot be resolved. pendingDeletePath keeps the path for a delete resumed after the
     * picker.
     */
    public String storageId, pendingMovePath, pendingDeletePath;
    public SdCardUriChecker sdCardChecker;

    /**
     * 100 is the same code that onRequestPermissionsResult and onActivityResult compare against as
     * a literal.
     */
    public HDMXPlayerMainActivity() {
        this.permissionRequestCode = 100;
        this.actionModeActive = false;
        this.permissionDenialCount = 0;
    }

    /**
     * Cuts each app-specific external files directory at "/Android" to get its volume root and
     * keeps only removable volumes. For example "/storage/ABCD-1234/Android/data/app/files" gives
     * "/storage/ABCD-1234". onCreate takes the third segment of the first entry as sdCardId.
     */
    public static String[] getRemovableStoragePaths(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (File file : context.getExternalFilesDirs(null)) {
            String path = file.getPath().split("/Android")[0];
            if (Environment.isExternalStorageRemovable(file)) {
                list.add(path);
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * Leaves selection mode: resets the count and its label, swaps the action bar back for the
     * toolbar and empties selectedPaths. notifyChanged rebinds every row so that no row still
     * shows as selected. folderAdapter must already exist, which setupFolderList ensures once a
     * folder is found.
     */
    public void clearSelection() {
        this.selectedCount = 0;
        this.actionModeActive = false;
        this.selectedCountText.setText(R.string.zero_item);
        this.toolbarLayout.setVisibility(View.VISIBLE);
        this.actionModeLayout.setVisibility(View.GONE);
        this.selectedPaths.clear();
        this.folderAdapter.mObservable.notifyChanged();
    }

    /**
     * Removes rows from duration_table whose path no longer appears in the latest scan. With
     * stored paths [a, b] and scanned paths [a], the id of b is looked up and its row is deleted.
     * scannedVideos must be filled first, which is why onCreate calls this after loadFolderData.
     */
    public final void removeMissingVideosFromDb() {
        int i = 0;
        ArrayList<VideoItem> durations = this.databaseHelper.getAllVideos();
        ArrayList<String> storedPaths = new ArrayList<>();
        ArrayList<String> scannedPaths = new ArrayList<>();
        for (int j = 0; j < this.scannedVideos.size(); j++) {
            scannedPaths.add(this.scannedVideos.get(j).path);
        }
        for (int j = 0; j < durations.size(); j++) {
            storedPaths.add(durations.get(j).filePath);
        }
        while (i < storedPaths.size()) {
            if (!scannedPaths.contains(storedPaths.get(i))) {
                String path = storedPaths.get(i);
                long id = 0;
                // The id of the first stored record with this path is used; if no record matches,
                // id stays 0.
                for (int j = 0; j < durations.size(); j++) {
                    if (durations.get(j).filePath.equals(path)) {
                        id = durations.get(j).id;
                        break;
                    }
                }
                // A writable handle is opened and closed for each delete.
                SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
                writableDatabase.delete("duration_table", "id = ?", new String[]{String.valueOf(id)});
                writableDatabase.close();
            }
            i++;
        }
    }

    /**
     * Creates the hidden ".MyVideoPlayer" directory at the root of primary external storage when
     * it is missing; the mkdir result is not checked.
     */
    public final void createAppFolder() {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + ".MyVideoPlayer");
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Deletes depth first, because java.io.File.delete fails on a directory that still has
     * entries. Each regular file that is deleted is media-scanned, and selectedPaths is removed
     * from the adapter and the list redrawn; a directory deletion does neither.
     */
    public final void deleteRecursively(File file) throws IOException {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
                file.delete();
            } else if (file.delete()) {
                this.appUtils.scanFile(file.getAbsolutePath(), this);
                FolderAdapter adapter = this.folderAdapter;
                adapter.removeItems(this.selectedPaths);
                adapter.mObservable.notifyChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at the granted tree root and walks down one child per path segment.
     * "/storage/ABCD-1234/Movies/a.mp4" splits into ["", "storage", "ABCD-1234", "Movies",
     * "a.mp4"], so the walk visits "Movies" and then "a.mp4". A missed lookup leaves document
     * null, and from then on nothing is deleted. On success the toast reports
     * selectedPaths.size(), not the number of files deleted.
     */
    public void deleteFromSdCard(Context context, Uri uri, String path) {
        try {
            DocumentFile document = DocumentFile.fromTreeUri(context, uri);
            String[] segments = new File(path).getPath().split("\\/");
            // The first segments ("", "storage", volume id) are the root the tree URI points to
            for (int i = 3; i < segments.length; i++) {
                if (document != null) {
                    document = document.findFile(segments[i]);
                }
            }
            if (document != null) {
                if (document.delete()) {
                    Toast.makeText(this, this.selectedPaths.size() + " Video Is Deleted", Toast.LENGTH_SHORT).show();
                    FolderAdapter adapter = this.folderAdapter;
                    adapter.removeItems(this.selectedPaths);
                    adapter.mObservable.notifyChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the route from the path's storage segment. When it matches sdCardId
     * (case-insensitively), deletion goes through the document tree. Otherwise java.io deletion
     * runs, followed by refreshList. equalsIgnoreCase returns false for a null sdCardId, so
     * without a card the java.io route is always taken.
     */
    public final void deleteSelectedFile(String path) {
        try {
            getStorageId(path);
            if (getStorageId(path).equalsIgnoreCase(this.sdCardId)) {
                deleteFromExternalSdCard(path);
                return;
            }
            try {
                deleteRecursively(new File(path));
                refreshList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Used only for paths on the removable card. Deletion proceeds at once only when
     * isSdCardUriGranted confirms that the first persisted grant is the saved card tree, and that
     * grant's URI is the root for the walk.
     */
    public final void deleteFromExternalSdCard(String path) {
        try {
            this.pendingDeletePath = path;
            List persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
            // With no persisted grant of the saved card tree, the path is kept and pendingDelete is
            // set. The delete then resumes in onActivityResult once the user picks the card root.
            if (persistedUriPermissions.size() <= 0 || !isSdCardUriGranted(persistedUriPermissions)) {
                this.pendingDelete = true;
                showSdCardHintDialog();
            } else {
                deleteFromSdCard(this, ((UriPermission) persistedUriPermissions.get(0)).getUri(), this.pendingDeletePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Resolves the canonical parent and returns its third "/" segment.
     * "/storage/ABCD-1234/Movies/a.mp4" gives parent "/storage/ABCD-1234/Movies", split into ["",
     * "storage", "ABCD-1234", "Movies"], so the result is "ABCD-1234". A path under
     * "/storage/emulated/0" gives "emulated". If canonicalization throws, the previous storageId
     * is returned.
     */
    public String getStorageId(String path) {
        try {
            this.storageId = new File(path).getCanonicalFile().getParent().split(Pattern.quote("/"))[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.storageId;
    }

    /**
     * The saved video title is used as a file path. An empty value leaves the bar exactly as it
     * was. The first scanned video whose path contains the saved path fills the bar and returns at
     * once. Each non-matching video checked before that point hides the bar and clears
     * hasCurrentVideo, so when nothing matches, the bar ends up hidden.
     */
    public final void updateCurrentVideoView() {
        if (!this.preferencesHelper.getVideoTitle().equalsIgnoreCase("")) {
            this.hasCurrentVideo = true;
            String currentPath = this.preferencesHelper.getVideoTitle();
            Iterator<VideoInfo> iterator = scannedVideos.iterator();
            while (iterator.hasNext()) {
                String videoPath = iterator.next().path;
                if (!(videoPath == null || !videoPath.contains(currentPath))) {
                    this.searchRecyclerView.getVisibility();
                    this.playerLayout.setVisibility(View.VISIBLE);
                    String name = new File(this.preferencesHelper.getVideoTitle()).getName();
                    // The title is the name up to its first dot: "clip.mp4" becomes "clip" and
                    // "my.clip.mp4" becomes "my". The name must contain a dot, because indexOf
                    // returns -1 otherwise and substring then throws.
                    this.videoTitleView.setText(name.substring(0, name.indexOf(".")));
                    Preconditions.checkNotNull(this, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // Glide loads a frame from the saved path into the thumbnail, with the request
                    // bound to this activity.
                    Glide.get(this).requestManagerRetriever.get(this).load(this.preferencesHelper.getVideoTitle()).into(this.videoThumbView);
                    Object[] durations = new Object[2];
                    // Before each read, the helper's preferences field is reassigned to the
                    // default SharedPreferences of its context. Both values default to "00:00",
                    // and the array is passed as the two format arguments, giving for example
                    // "01:20/05:00".
                    durations[0] = (this.preferencesHelper.preferences = PreferenceManager.getDefaultSharedPreferences(this.preferencesHelper.context))
                            .getString("video_duration", "00:00");
                    durations[1] = (this.preferencesHelper.preferences = PreferenceManager.getDefaultSharedPreferences(this.preferencesHelper.context))
                            .getString("video_total", "00:00");
                    this.durationText.setText(String.format("%s/%s", durations));
                    return;
                }
                this.hasCurrentVideo = false;
                this.playerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no folders, the empty-state text is shown and the previous adapter, if any, stays
     * attached. Otherwise a new FolderAdapter is built over the same list objects that
     * loadFolderData clears and refills, and this activity is set as its click listener so that
     * row clicks reach onRowClick and onItemLongClick.
     */
    public final void setupFolderList() {
        try {
            if (folderNames == null || folderNames.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                noVideoText.setVisibility(View.VISIBLE);
                return;
            }
            this.noVideoText.setVisibility(View.GONE);
            this.folderAdapter = new FolderAdapter(folderNames, folderCounts, this);
            this.layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
            this.mainRecyclerView.setLayoutManager(this.layoutManager);
            this.mainRecyclerView.setAdapter(this.folderAdapter);
            this.folderAdapter.clickListener = this;
            this.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the source's parent directory and swaps in the new name, also storing the result in
     * renamedFile for the media scan in renameDocument.
     */
    public final File buildRenamedFile(String path, String newName) {
        File file = new File(path);
        this.renamedFile = new File(file.getParent(), newName);
        return this.renamedFile;
    }

    /**
     * Wires the player bar, the action-mode buttons, the private folder entry and the
     * hide-selected button. Call it after findViews, because each listener is set on a field that
     * findViews assigns.
     */
    public final void setClickListeners() {
        try {
            this.playerLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Context context = HDMXPlayerMainActivity.this;
                    // The floating player is stopped before the full screen player opens
                    boolean serviceRunning = false;
                    // Integer.MAX_VALUE asks for every running service, so the floating service is
                    // found wherever it appears in the list.
                    Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) context.getSystemService("activity"))
                            .getRunningServices(Integer.MAX_VALUE).iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningServiceInfo info = iterator.next();
                        if (HDMXPlayerFloatingService.class.getName().equals(info.service.getClassName())) {
                            serviceRunning = true;
                            break;
                        }
                    }
                    if (serviceRunning) {
                        HDMXPlayerMainActivity.this.stopService(new Intent(HDMXPlayerMainActivity.this, HDMXPlayerFloatingService.class));
                    }
                    HDMXPlayerMainActivity.this.startActivity(new Intent(HDMXPlayerMainActivity.this, HDMXPlayerPlayer.class));
                }
            });
            this.actionDeleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HDMXPlayerMainActivity.this.showDeleteDialog("action");
                }
            });
            this.actionCloseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clearSelection();
                }
            });
            this.actionMoreButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HDMXPlayerMainActivity.this.showPopMenu(view);
                }
            });
            this.privateFolderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HDMXPlayerMainActivity.this.startActivity(new Intent(HDMXPlayerMainActivity.this, HDMXPlayerPrivateFolder.class));
                }
            });
            // Shows the same lock prompt as showLockConfirmDialog, filled in through the builder's
            // params, with listeners that handle the whole selection instead of a single item.
            this.hideMultipleButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HDMXPlayerMainActivity activity = HDMXPlayerMainActivity.this;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.lock_conform);
                    builder.setMessage(R.string.lock_conform_desc);
                    AlertController.AlertParams params = builder.P;
                    params.mPositiveButtonText = "OK";
                    params.mPositiveButtonListener = new MultiHideOkListener(activity);
                    params.mNegativeButtonText = "Cancel";
                    params.mNegativeButtonListener = new MultiHideCancelListener(activity);
                    activity.lockDialog = builder.create();
                    activity.lockDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * A new tree root is resolved for each video, then walked segment by segment as in
     * deleteFromSdCard. A video whose document is not found is skipped. A videoId that is not
     * numeric throws NumberFormatException, which ends the loop for the remaining videos and shows
     * an error toast.
     */
    public final void hideVideosOnSdCard(ArrayList<VideoInfo> videos, Uri uri) {
        try {
            for (int i = 0; i < videos.size(); i++) {
                DocumentFile document = DocumentFile.fromTreeUri(this, uri);
                File file = new File(videos.get(i).path);
                int videoId = Integer.parseInt(videos.get(i).videoId);
                String[] segments = file.getPath().split("\\/");
                for (int j = 3; j < segments.length; j++) {
                    if (document != null) {
                        document = document.findFile(segments[j]);
                    }
                }
                if (document != null) {
                    hideFileOnSdCard(new File(videos.get(i).path), document, videos.get(i).path, videoId);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Hides card videos only through a matching persisted grant. Otherwise pendingHide is set and
     * the picker hint is shown. hideSelectedVideos has already copied the list into cachedVideos,
     * and onActivityResult hides those videos with the picked URI.
     */
    public final void hideVideosWithPermission(ArrayList<VideoInfo> videos) {
        try {
            List persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
            if (persistedUriPermissions.size() <= 0 || !isSdCardUriGranted(persistedUriPermissions)) {
                this.pendingHide = true;
                showSdCardHintDialog();
            } else {
                hideVideosOnSdCard(videos, ((UriPermission) persistedUriPermissions.get(0)).getUri());
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * For each video, renames the file to its dot-prefixed name. On success it scans the old path,
     * stores a VideoItem with the numeric id, the hidden path and the hidden name in the private
     * list in preferences, and refreshes the list. A non-numeric id stops the loop at that video.
     */
    public final void hideVideosInternal(ArrayList<VideoInfo> videos) {
        try {
            for (int i = 0; i < videos.size(); i++) {
                File file = new File(videos.get(i).path);
                String videoId = videos.get(i).videoId;
                if (hideFileOnInternal(file)) {
                    this.appUtils.scanFile(videos.get(i).path, this);
                    VideoItem videoItem = new VideoItem();
                    videoItem.id = Long.valueOf(Long.parseLong(videoId));
                    videoItem.videoPath = this.hiddenFilePath;
                    videoItem.filePath = new File(this.hiddenFilePath).getName();
                    // The list is read again from preferences before the new item is appended, so
                    // entries saved earlier stay in the stored list.
                    this.privateVideos.clear();
                    this.privateVideos = this.preferencesHelper.getPrivateVideos();
                    this.privateVideos.add(videoItem);
                    this.preferencesHelper.setPrivateVideos(this.privateVideos);
                    MediaUtils.showSnackbar(this, this.mainRecyclerView, "Folder is locked");
                    refreshList();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * When the file exists, the target is the same name with a leading dot in the same directory,
     * and that path is also published in hiddenFilePath for the caller. The rename result is what
     * the method returns.
     */
    public boolean hideFileOnInternal(File file) {
        File hiddenFile = null;
        try {
            if (file.exists()) {
                String parent = file.getParent();
                String name = file.getName();
                // A leading dot makes the file hidden
                hiddenFile = new File(parent, "." + name);
                this.hiddenFilePath = hiddenFile.getPath();
            }
            return file.renameTo(hiddenFile);
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
            return file.renameTo(null);
        }
    }

    /**
     * The document is renamed in place to the last segment of the hidden path; for example
     * "/storage/ABCD-1234/Movies/a.mp4" becomes ".a.mp4". The old path is scanned, and the hidden
     * entry is recorded in the private list just as on internal storage.
     */
    public final void hideFileOnSdCard(File file, DocumentFile document, String path, int videoId) {
        try {
            String parent = file.getParent();
            String name = file.getName();
            this.hiddenFilePath = new File(parent, "." + name).getPath();
            if (document.renameTo(this.hiddenFilePath.substring(this.hiddenFilePath.lastIndexOf("/") + 1))) {
                this.appUtils.scanFile(path, this);
                VideoItem videoItem = new VideoItem();
                videoItem.id = Long.valueOf((long) videoId);
                videoItem.videoPath = this.hiddenFilePath;
                videoItem.filePath = new File(this.hiddenFilePath).getName();
                this.privateVideos.clear();
                this.privateVideos = this.preferencesHelper.getPrivateVideos();
                this.privateVideos.add(videoItem);
                this.preferencesHelper.setPrivateVideos(this.privateVideos);
                MediaUtils.showSnackbar(this, this.mainRecyclerView, "Folder is locked");
                refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * The route depends on the storage segment of pendingMovePath, which must already be set. For
     * the card, the videos are first copied into cachedVideos so they are still available if the
     * picker has to run before hiding can start.
     */
    public final void hideSelectedVideos(ArrayList<VideoInfo> videos) {
        try {
            getStorageId(this.pendingMovePath);
            if (getStorageId(this.pendingMovePath).equalsIgnoreCase(this.sdCardId)) {
                if (!(videos == null || this.cachedVideos == null)) {
                    this.cachedVideos.clear();
                    this.cachedVideos.addAll(videos);
                }
                hideVideosWithPermission(videos);
                return;
            }
            hideVideosInternal(videos);
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Creates every list and helper that loadFolderData, setupFolderList and the hide paths use.
     * onCreate calls it before any of them, because those methods clear or add to these lists
     * without a null check.
     */
    public final void initObjects() {
        this.appUtils = new MediaUtils();
        this.scannedVideos = new ArrayList<>();
        this.folderNames = new ArrayList<>();
        this.folderPaths = new ArrayList<>();
        this.preferencesHelper = new AppPreferences(this);
        this.selectedPaths = new ArrayList<>();
        this.videoList = new ArrayList<>();
        this.filteredVideos = new ArrayList<>();
        this.privateVideos = new ArrayList<>();
        this.recentVideos = new ArrayList<>();
        this.cachedVideos = new ArrayList<>();
        this.searchResults = new ArrayList<>();
        this.itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        this.sdCardChecker = new SdCardUriChecker();
        this.folderCounts = new ArrayList<>();
        this.fragmentManager = getSupportFragmentManager();
    }

    /**
     * Assigns the view fields used by the listeners and loaders. progressBar, toolbar and
     * containerLayout are assigned in onCreate instead.
     */
    public final void findViews() {
        this.mainRecyclerView = (RecyclerView) findViewById(R.id.rv_main);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        this.toolbarImage = (ImageView) findViewById(R.id.img_toolbar_main);
        this.playerLayout = (RelativeLayout) findViewById(R.id.rl_player);
        this.videoTitleView = (TextView) findViewById(R.id.tv_videoTitle_main);
        this.durationText = (TextView) findViewById(R.id.tv_duration_main);
        this.videoThumbView = (ImageView) findViewById(R.id.img_videoThumb_main);
        this.noVideoText = (TextView) findViewById(R.id.tv_main_noVideo);
        this.actionModeLayout = (RelativeLayout) findViewById(R.id.rl_tbMain_actionMode);
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.rl_tbMain);
        this.actionMoreButton = (ImageView) findViewById(R.id.img_tbMain_actionMore);
        this.actionCloseButton = (ImageView) findViewById(R.id.img_tbMainAction_Close);
        this.actionDeleteButton = (ImageView) findViewById(R.id.img_tbMain_actionDelete);
        this.selectedCountText = (TextView) findViewById(R.id.tv_tbMainSelected);
        this.openSearchButton = (ImageView) findViewById(R.id.img_tbMain_OpenSearch);
        this.searchBackButton = (ImageView) findViewById(R.id.img_tbMainSearch_back);
        this.searchCloseButton = (ImageView) findViewById(R.id.img_tbMainSearch_close);
        this.searchLayout = (RelativeLayout) findViewById(R.id.rl_tbMainSearch);
        this.searchEditText = (EditText) findViewById(R.id.et_tbMainSearch);
        this.searchRecyclerView = (RecyclerView) findViewById(R.id.rv_search_main);
        this.privateFolderButton = (ImageView) findViewById(R.id.img_tbMainPrivateFolder);
        this.hideMultipleButton = (ImageView) findViewById(R.id.img_tbMain_hideMultiple);
    }

    /**
     * Compares only the first persisted grant with the tree URI string saved in preferences, so a
     * matching grant at any other index counts as not granted. The list must not be empty; every
     * caller checks its size first.
     */
    public boolean isSdCardUriGranted(List<UriPermission> list) {
        return list.get(0).getUri().toString().equals(this.preferencesHelper.getValidPath());
    }

    /**
     * Confirmation for hiding a single item, opened by the bottom sheet's "for_hide" option; the
     * OK and cancel listeners receive this activity.
     */
    public final void showLockConfirmDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.lock_conform);
            builder.setMessage(R.string.lock_conform_desc);
            builder.setPositiveButton(R.string.ok, new HideOkListener(this));
            builder.setNegativeButton(R.string.cancel, new HideCancelListener(this));
            this.lockDialog = builder.create();
            this.lockDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Only builds the dialog and stores it in notificationDialog; this method does not show it.
     * The dialog cannot be cancelled with Back or an outside tap, so one of its two buttons must
     * close it. Allow opens the notification listener settings screen.
     */
    public final void showNotificationPermissionDialog() {
        AlertDialog.Builder notificationBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.hdmxplayeralert_notification, null);
        notificationBuilder.setView(dialogView);
        notificationBuilder.P.mCancelable = false;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.app_name));
        stringBuilder.append(" ").append(getString(R.string.notification_dialog));
        ((TextView) dialogView.findViewById(R.id.tv_notification_alert_text)).setText(stringBuilder.toString());
        ((Button) dialogView.findViewById(R.id.btn_notification_alert_allow)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HDMXPlayerMainActivity.this.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                HDMXPlayerMainActivity.this.notificationDialog.dismiss();
            }
        });
        ((Button) dialogView.findViewById(R.id.btn_notification_alert_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HDMXPlayerMainActivity.this.notificationDialog.dismiss();
            }
        });
        this.notificationDialog = notificationBuilder.create();
    }

    public final void showProperties() {
    }

    /**
     * Maps option strings from the bottom sheet to actions; an unrecognised option does nothing.
     * position indexes folderNames, which gives the current name to the rename dialog.
     */
    @Override
    public void onOptionSelected(String option, int position) {
        try {
            if (option.equalsIgnoreCase("for_hide")) {
                showLockConfirmDialog();
            } else if (option.equalsIgnoreCase("properties_main")) {
                showProperties();
            } else if (option.equalsIgnoreCase("rename_main")) {
                showRenameDialog(this.folderNames.get(position));
            } else if (option.equalsIgnoreCase("delete_main")) {
                showDeleteDialog("Bottom");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Pre-fills an EditText with the current name and uses it as the dialog body. The layout id is
     * set to 0 so that the given view is used. RenameOkListener receives the EditText so it can
     * read the entered name.
     */
    public final void showRenameDialog(String name) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            EditText editText = new EditText(this);
            editText.setText(name);
            AlertController.AlertParams params = builder.P;
            params.mView = editText;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            params.mTitle = "Rename to";
            params.mPositiveButtonText = "Rename";
            params.mPositiveButtonListener = new RenameOkListener(this, editText);
            builder.setNegativeButton(R.string.cancel, new RenameCancelListener(this));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Opens the video list for one folder, passing its name under "mName" and the source
     * "main_page" under "FROM". After that, the interstitial loaded by the splash screen is shown
     * if it is ready; otherwise the fallback ad call runs.
     */
    public void openFolder(int position) {
        try {
            Intent intent = new Intent(this, HDMXPlayerVideoList.class);
            intent.putExtra("FROM", "main_page");
            intent.putExtra("mName", this.folderNames.get(position));
            startActivity(intent);
            if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
                SplashScreenActivity.interstitialAd.show();
            } else {
                StartAppAd.showAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the scan results and the three folder lists. The lists are cleared first, the
     * loader fills scannedVideos, entries whose files are gone are removed, and folders are then
     * grouped by name and counted. The progress bar is shown here, and setupFolderList hides it.
     */
    public void loadFolderData() {
        try {
            this.scannedVideos.clear();
            this.folderNames.clear();
            this.folderPaths.clear();
            this.folderCounts.clear();
            this.progressBar.setVisibility(View.VISIBLE);
            new VideoLoader().loadVideos(this, this.scannedVideos);
            int i;
            for (int j = 0; j < this.scannedVideos.size(); j++) {
            }
            for (i = 0; i < this.scannedVideos.size(); i = i + 1) {
                File file = new File(this.scannedVideos.get(i).path);
                if (!file.exists()) {
                    // Decrementing i makes the next pass check the entry that shifted into this
                    // index.
                    this.scannedVideos.remove(i);
                    i--;
                }
            }
            for (i = 0; i < this.scannedVideos.size(); i++) {
                int j = 0;
                // Linear search ignoring case; reaching the end of the list means the folder has
                // not been seen yet. Folders named "Movies" and "movies" in different directories
                // merge into one entry, which keeps the name and parent path of the first video
                // seen.
                while (j < this.folderNames.size() && !this.folderNames.get(j).equalsIgnoreCase(this.scannedVideos.get(i).folderName)) {
                    j++;
                }
                if (j == this.folderNames.size()) {
                    this.folderNames.add(this.scannedVideos.get(i).folderName);
                    this.folderPaths.add(String.valueOf(new File(this.scannedVideos.get(i).path).getParentFile()));
                }
            }
            // Each folder's count is the last running number assigned to it, which is its total
            // match count as a string. Videos in A, B, A give folderNames [A, B] and folderCounts
            // ["2", "1"].
            folders:
            for (String folderName : this.folderNames) {
                String count = "";
                int index = 0;
                int number = 1;
                while (index < this.scannedVideos.size()) {
                    try {
                        if (folderName.equalsIgnoreCase(this.scannedVideos.get(index).folderName)) {
                            count = String.valueOf(number);
                            number++;
                        }
                        index++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        MediaUtils.showToast(this, "Some Error Occurs");
                        continue folders;
                    }
                }
                this.folderCounts.add(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Posts the reload to the refresh layout's message queue, so it runs on the main thread after
     * the current work. The spinner is set around the synchronous refreshContent call.
     */
    public void refreshList() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                refreshContent();
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Reloads in the order the data needs: scan and group, rebuild the adapter, then update the
     * player bar from the new scan.
     */
    public void refreshContent() {
        this.mainRecyclerView.removeItemDecoration(this.itemDecoration);
        loadFolderData();
        setupFolderList();
        updateCurrentVideoView();
        try {
            // The old adapter shares the emptied lists, so it is told even when no folder is left.
            if (this.folderAdapter != null) {
                this.folderAdapter.mObservable.notifyChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any long press starts selection mode; the pressed view and its position are not used.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        startActionMode();
    }

    /**
     * Renames the tree document to the new name that buildRenamedFile computes, which also sets
     * renamedFile for the media scan. On success the progress bar shows until refreshAfterDelay
     * reloads the list after a second; on failure a snackbar appears.
     */
    public final void renameDocument(DocumentFile document, String path, String newName) {
        try {
            if (document.renameTo(buildRenamedFile(path, newName).getName())) {
                this.appUtils.scanFile(this.renamedFile.getAbsolutePath(), this);
                this.progressBar.setVisibility(View.VISIBLE);
                refreshAfterDelay();
                return;
            }
            MediaUtils.showSnackbar(this, this.mainRecyclerView, "some Error occurs");
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Stores the rename arguments first so a rename resumed after the picker can use them. With a
     * matching grant, the tree root is parsed from the saved preference string instead of being
     * taken from the permission entry.
     */
    public final void renameOnSdCard(String path, String newName) {
        try {
            this.pendingSourcePath = path;
            this.pendingNewName = newName;
            List persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
            if (persistedUriPermissions.size() > 0 && isSdCardUriGranted(persistedUriPermissions)) {
                renameOnSdCardWithUri(Uri.parse(this.preferencesHelper.getValidPath()), path, newName);
                return;
            }
            this.pendingRename = true;
            showSdCardHintDialog();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Walks from the tree root using path segments from index 3, as in deleteFromSdCard, and
     * renames only if every segment is found.
     */
    public final void renameOnSdCardWithUri(Uri uri, String path, String newName) {
        try {
            DocumentFile document = DocumentFile.fromTreeUri(this, uri);
            String[] segments = new File(path).getPath().split("\\/");
            for (int i = 3; i < segments.length; i++) {
                if (document != null) {
                    document = document.findFile(segments[i]);
                }
            }
            if (document != null) {
                renameDocument(document, path, newName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Renames on internal storage. renamedFile is reassigned only when the source exists, so a
     * missing source leaves the earlier target in place and the rename then fails into the
     * snackbar branch.
     */
    public final void renameFile(String path, String newName) {
        File file = new File(path);
        if (file.exists()) {
            this.renamedFile = new File(file.getParent(), newName);
        }
        if (file.renameTo(this.renamedFile)) {
            this.appUtils.scanFile(this.renamedFile.getAbsolutePath(), this);
            this.progressBar.setVisibility(View.VISIBLE);
            refreshAfterDelay();
            return;
        }
        MediaUtils.showSnackbar(this, this.mainRecyclerView, "Some error occurs");
    }

    /**
     * The checks run one after another on the clicked view's id; folder rows and search rows both
     * report here. The more button opens the bottom sheet with the row position under "pos" and
     * the folder name under "name_file". The folder card leaves selection mode and opens the
     * folder. A search row plays the path at that index in searchResults.
     */
    @Override
    public void onRowClick(View view, int position) {
        try {
            if (view.getId() == R.id.img_row_more) {
                MainBottomSheet bottomSheetFragment = new MainBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("name_file", this.folderNames.get(position));
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getSupportFragmentManager(), "exampleBottomSheet");
            }
            if (view.getId() == R.id.cv_roe_main) {
                clearSelection();
                openFolder(position);
            }
            if (view.getId() == R.id.cv_row_videoList) {
                startActivity(new Intent(this, HDMXPlayerPlayer.class)
                        .putExtra("FROM", "main_search")
                        .putExtra("video_url_search", this.searchResults.get(position).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Checks only write permission; when it is missing, write and read are requested together in
     * that order. The answer arrives in onRequestPermissionsResult, which depends on that order.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, this.permissionRequestCode);
        }
    }

    /**
     * The open button switches to search mode: swipe refresh is disabled, the search bar replaces
     * the toolbar, the player bar is hidden and the keyboard is requested. The close button only
     * clears the text. The back button reverses each step and empties searchResults.
     */
    public void setupSearch() {
        try {
            this.openSearchButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        HDMXPlayerMainActivity.this.isSearching = true;
                        HDMXPlayerMainActivity.this.swipeRefresh.setEnabled(false);
                        HDMXPlayerMainActivity.this.searchEditText.requestFocus();
                        HDMXPlayerMainActivity.this.toolbarLayout.setVisibility(View.GONE);
                        HDMXPlayerMainActivity.this.searchLayout.setVisibility(View.VISIBLE);
                        HDMXPlayerMainActivity.this.playerLayout.setVisibility(View.GONE);
                        try {
                            HDMXPlayerMainActivity.this.searchEditText.requestFocus();
                            ((InputMethodManager) HDMXPlayerMainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .showSoftInput(HDMXPlayerMainActivity.this.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MediaUtils.showToast(HDMXPlayerMainActivity.this, "Some Error Occurs");
                    }
                }
            });
            this.searchCloseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    searchEditText.setText("");
                }
            });
            this.searchBackButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    isSearching = false;
                    swipeRefresh.setEnabled(true);
                    searchEditText.setText("");
                    searchResults.clear();
                    mainRecyclerView.setVisibility(View.VISIBLE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.GONE);
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) HDMXPlayerMainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View currentFocus = HDMXPlayerMainActivity.this.getCurrentFocus();
                        // When nothing has focus, a new unattached View provides the window token
                        // for the hide request.
                        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(HDMXPlayerMainActivity.this) : currentFocus).getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The player bar comes back only if a current video was found before, and
                    // after the first resume it is checked again against the scan.
                    if (hasCurrentVideo) {
                        playerLayout.setVisibility(View.VISIBLE);
                    }
                    if (wasResumed) {
                        updateCurrentVideoView();
                    }
                }
            });
            try {
                this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(this, "Some Error Occurs");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * Opens the system tree picker with request code 99; the picked URI is handled in
     * onActivityResult.
     */
    public void openSdCardPicker() {
        try {
            startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 99);
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * An empty folderCounts stands for "no folders". Otherwise the action bar replaces the toolbar
     * and every row is rebound.
     */
    public final void startActionMode() {
        try {
            if (this.folderCounts.isEmpty()) {
                MediaUtils.showToast(this, "No Folder Available");
                return;
            }
            this.actionModeActive = true;
            this.actionModeLayout.setVisibility(View.VISIBLE);
            this.toolbarLayout.setVisibility(View.GONE);
            this.folderAdapter.mObservable.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some error occur");
        }
    }

    /**
     * The action tag tells DeleteOkListener which control started the delete: "action" comes from
     * the selection bar and "Bottom" from the bottom sheet.
     */
    public void showDeleteDialog(String action) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.delete_dialog);
            builder.setMessage(R.string.delete_message);
            AlertController.AlertParams params = builder.P;
            params.mPositiveButtonText = "Delete";
            params.mPositiveButtonListener = new DeleteOkListener(this, action);
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = new DeleteCancelListener(this);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action is set up directly on the snackbar's action view: it gets the text "OK" and a
     * click handler that wraps the retry listener, so a tap requests the storage permissions
     * again.
     */
    public final void showPermissionSnackbar() {
        try {
            // The bar stays until its OK action is tapped.
            Snackbar snackbar = Snackbar.make(containerLayout, R.string.req_perm, Snackbar.LENGTH_INDEFINITE);
            View.OnClickListener retryListener = new View.OnClickListener() {
                public void onClick(View view) {
                    requestStoragePermission();
                }
            };
            TextView textView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("OK")) {
                snackbar.hasAction = true;
                textView.setVisibility(View.VISIBLE);
                textView.setText("OK");
                textView.setOnClickListener(new SnackbarActionClickListener(snackbar, retryListener));
            } else {
                textView.setVisibility(View.GONE);
                textView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            snackbar.showView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the picked tree is not the card root, the user is asked to select the card and the
     * picker opens again, with the pending flags unchanged. Hide and delete resume with the picked
     * URI; rename parses the string just saved to preferences. Only the first set flag among hide,
     * delete and rename runs, and that flag is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 99 is the picker request from openSdCardPicker.
        if (resultCode == RESULT_OK && requestCode == 99 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                if (this.sdCardChecker.isSdCardRoot(data)) {
                    try {
                        Uri treeUri = intent.getData();
                        this.preferencesHelper.setValidPath(treeUri.toString());
                        // Read and write are both kept: the child lookups read the tree. The
                        // persisted grant is what getPersistedUriPermissions returns on later
                        // calls, and the saved string is what isSdCardUriGranted compares it with.
                        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MediaUtils.showToast(this, "Some Error Occurs");
                    }
                    if (this.pendingHide) {
                        this.pendingHide = false;
                        hideVideosOnSdCard(this.cachedVideos, data);
                    } else if (this.pendingDelete) {
                        this.pendingDelete = false;
                        deleteFromSdCard(this, data, this.pendingDeletePath);
                    } else if (this.pendingRename) {
                        this.pendingRename = false;
                        renameOnSdCardWithUri(Uri.parse(this.preferencesHelper.getValidPath()), this.pendingSourcePath, this.pendingNewName);
                    }
                } else {
                    MediaUtils.showSnackbar(this, this.mainRecyclerView, "Please select SDCARD");
                    openSdCardPicker();
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 100) {
            Settings.System.canWrite(this);
        }
    }

    /**
     * Pops the fragment back stack, which closes the settings fragment if it is open. Even then
     * the method goes on to start SecondMainActivity, finish this screen, and show the splash
     * interstitial or the fallback ad.
     */
    @Override
    public void onBackPressed() {
        try {
            this.fragmentManager.popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, SecondMainActivity.class));
        finish();
        if (SplashScreenActivity.interstitialAd != null && SplashScreenActivity.interstitialAd.isAdLoaded()) {
            SplashScreenActivity.interstitialAd.show();
        } else {
            StartAppAd.showAd(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hdmxplayer_main);
        // The screen stays on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            this.containerLayout = (RelativeLayout) findViewById(R.id.rl_container_main);
            // Without read permission none of the views or lists below are set up.
            // hasStoragePermission stays false, which keeps onResume from touching them, until
            // onRequestPermissionsResult recreates the screen once read is granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                showNotificationPermissionDialog();
                createAppFolder();
                this.hasStoragePermission = true;
                this.progressBar = (ProgressBar) findViewById(R.id.pb_main);
                this.progressBar.setVisibility(View.VISIBLE);
                this.databaseHelper = new VideoRepository(this);
                this.wasResumed = false;
                this.toolbar = (Toolbar) findViewById(R.id.tb_main);
                setSupportActionBar(this.toolbar);
                findViews();
                initObjects();
                this.toolbarImage.setOnClickListener(new ToolbarMenuClickListener(this));
                setClickListeners();
                loadFolderData();
                setupFolderList();
                updateCurrentVideoView();
                // Runs after the scan so that stored rows whose files were not found in it are
                // removed.
                removeMissingVideosFromDb();
                this.swipeRefresh.setOnRefreshListener(new MainRefreshListener(this));
                try {
                    if (MediaUtils.hasSdCard(this)) {
                        // For "/storage/ABCD-1234", splitting on "/" gives ["", "storage",
                        // "ABCD-1234"], and index 2 is the same segment that getStorageId returns
                        // for files on that card.
                        this.sdCardId = getRemovableStoragePaths(this)[0].split(Pattern.quote("/"))[2];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MediaUtils.showToast(this, "Some Error Occurs");
                }
                setupSearch();
                return;
            }
            this.hasStoragePermission = false;
            requestStoragePermission();
        } catch (Exception e) {
            MediaUtils.showToast(this, "Some Error Occurs");
            e.printStackTrace();
        }
    }

    /**
     * Handles items from both popup menus. The selection item starts action mode. Settings adds
     * SettingsFragment to the main container and puts it on the back stack so that popBackStack
     * can remove it. Ids that are not listed return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_list_action_properties:
                return true;
            case R.id.action_list_action_share:
                return true;
            case R.id.action_main_:
                startActionMode();
                return true;
            case R.id.action_main_settings:
                try {
                    SettingsFragment settingsFragment = new SettingsFragment();
                    FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
                    // The transaction is a BackStackRecord created directly on the support
                    // fragment manager, then added, put on the stack and committed.
                    FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
                    transaction.add(R.id.rl_container_main, settingsFragment);
                    transaction.addToBackStack("");
                    transaction.commit();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        MediaUtils.showToast(this, "Some error occur");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        MediaUtils.showToast(this, "Some Error Occurs");
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * For this screen's request code, a rationale snackbar appears once for each permission the
     * platform says needs a rationale. Write access creates the app folder, and read access
     * recreates the screen. A cancelled request gives an empty grantResults, and the index read
     * then throws into the error toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == this.permissionRequestCode) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showPermissionSnackbar();
                    }
                }
                // grantResults follow the order requested in requestStoragePermission: index 0 is
                // write and index 1 is read.
                if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createAppFolder();
                }
                if (requestCode == 100 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showNotificationPermissionDialog();
                    this.hasStoragePermission = true;
                    // onCreate skipped the views, lists and helpers without read permission; a
                    // new onCreate sets them up.
                    recreate();
                    return;
                }
                return;
            }
            // Only results with another request code reach this point; the snackbar appears on the
            // first one only.
            this.permissionDenialCount++;
            if (this.permissionDenialCount == 1) {
                showPermissionSnackbar();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    /**
     * The first resume follows onCreate, which has just updated the player bar, so it only sets
     * the flag. Later resumes refresh the bar unless search is open or read permission is missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!this.wasResumed) {
                this.wasResumed = true;
            } else if (!this.isSearching && this.hasStoragePermission) {
                updateCurrentVideoView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes opens the tree picker. Cancel closes the dialog, leaves selection mode and shows
     * "Failed". The caller's pending flag is not cleared here, so it stays set until a picker
     * result arrives.
     */
    public final void showSdCardHintDialog() {
        View view = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.tv_sdcard_hint_yes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HDMXPlayerMainActivity.this.openSdCardPicker();
                HDMXPlayerMainActivity.this.sdCardDialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_sdcard_hint_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HDMXPlayerMainActivity.this.sdCardDialog.dismiss();
                clearSelection();
                Toast.makeText(HDMXPlayerMainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
        this.sdCardDialog = builder.create();
        this.sdCardDialog.show();
    }

    /**
     * Zero shows the zero-item string. Other counts use MessageFormat, so 3 gives "3  items
     * selected", with two spaces, and 1000 in an English locale gives "1,000  items selected".
     */
    public void updateSelectedCount(int count) {
        if (count == 0) {
            try {
                this.selectedCountText.setText(R.string.zero_item);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(this, "Some Error Occurs");
                return;
            }
        }
        this.selectedCountText.setText(MessageFormat.format("{0}  items selected", new Object[]{Integer.valueOf(count)}));
    }

    /**
     * Waits 1000 ms on a Handler bound to the calling thread's looper, then reloads the list,
     * hides the progress bar and shows the rename snackbar. Both rename paths call this after a
     * successful rename.
     */
    public void refreshAfterDelay() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                    progressBar.setVisibility(View.GONE);
                    MediaUtils.showSnackbar(HDMXPlayerMainActivity.this, mainRecyclerView, "Folder is Renamed");
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    /**
     * The toolbar image gets the main menu and any other anchor gets the action menu, both themed
     * by the PopupMenu style. Clicks go to onMenuItemClick because this activity is set as the
     * listener. If the popup cannot be shown, an IllegalStateException is thrown.
     */
    public void showPopMenu(View view) {
        androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(new ContextThemeWrapper(this, R.style.PopupMenu), view);
        popupMenu.mMenuItemClickListener = this;
        SupportMenuInflater menuInflater = new SupportMenuInflater(popupMenu.mContext);
        if (view.getId() == R.id.img_toolbar_main) {
            menuInflater.inflate(R.menu.hdmxplayermenu_main, popupMenu.mMenu);
        } else {
            menuInflater.inflate(R.menu.hdmxplayermenu_action, popupMenu.mMenu);
        }
        if (!popupMenu.mPopup.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
