/*
 * Shows the videos of one folder as a list or a three-column grid, and runs hide, rename, share
 * and properties actions on them, plus deleting from the SD card. initViews runs from onCreate and
 * builds the data in a fixed order: loadFolderVideos filters all device videos down to the folder,
 * refreshVideoList turns them into VideoItem rows merged with repository data, and
 * setupRecyclerView binds those rows to a new adapter. Files on the removable SD card are changed
 * through a persisted document tree grant instead of java.io.File. When no grant matches, a
 * pending flag records the operation, the folder picker opens, and onActivityResult resumes that
 * operation. Listener and runnable objects receive this activity as a constructor argument.
 */
package com.dorrofen.vdplayer.playerfile;

import app.miderex.player.adapter.VideoListAdapter;
import app.miderex.player.callback.OptionSelectedListener;
import app.floating.AppPreferences;
import app.miderex.player.data.VideoLoader;
import app.miderex.player.listeners.ActionCloseListener;
import app.miderex.player.listeners.ActionDeleteListener;
import app.miderex.player.listeners.ActionMoreListener;
import app.miderex.player.listeners.BackClickListener;
import app.miderex.player.listeners.DelayedRefreshRunnable;
import app.miderex.player.listeners.HideMultipleListener;
import app.miderex.player.listeners.InterstitialListener;
import app.miderex.player.listeners.LockCancelListener;
import app.miderex.player.listeners.LockConfirmListener;
import app.miderex.player.listeners.LockRefreshRunnable;
import app.miderex.player.listeners.RenameCancelListener;
import app.miderex.player.listeners.RenameConfirmListener;
import app.miderex.player.listeners.ToolbarIconListener;
import app.miderex.player.listeners.ToolbarMoreListener;
import app.miderex.player.model.VideoInfo;
import app.player.ui.ListBottomSheet;
import app.miderex.ui.MediaUtils;
import app.miderex.ui.SdCardUriChecker;
import app.model.VideoItem;
import app.player.core.data.VideoRepository;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import com.facebook.ads.InterstitialAd;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

//Video list of a single folder
public class HDMXPlayerVideoList extends AppCompatActivity implements OptionSelectedListener, ListBottomSheet.ListActionListener, PopupMenu.OnMenuItemClickListener {

    //response code
    public static final int REQUEST_CODE_SDCARD = 99;

    //classes
    public VideoListAdapter adapter;
    /**
     * Instance used for scanFile after a rename, lock or delete, so the media index is told about
     * the old or new path.
     */
    public MediaUtils mediaScanner;
    /**
     * Recreated on each refreshVideoList call; its getAllVideos list supplies the stored position,
     * size and id that are merged into rows.
     */
    public VideoRepository videoLoader;
    /**
     * onActivityResult accepts a picked tree only when isSdCardRoot approves it, because the path
     * walks in deleteVideo, lockVideosWithUri and renameVideoWithUri start from the card root.
     */
    public SdCardUriChecker uriChecker;
    /**
     * Holds the saved tree URI (getValidPath/setValidPath) and the private video list that the
     * lock paths append to.
     */
    public AppPreferences preferenceHelper;

    //views
    public Toolbar toolbar;
    public ImageView toolbarIcon;
    /**
     * showPopUp picks the list menu when its anchor has this view's id.
     */
    public ImageView moreButton;
    public TextView toolbarTitle;

    //ads
    public static InterstitialAd interstitialAd;

    //view type manage
    public int viewMode;
    public RecyclerView recyclerView;
    /**
     * Holds a manager only in list mode; grid mode uses a local GridLayoutManager instead.
     */
    public LinearLayoutManager linearLayoutManager;

    //string and path and id
    public String folderName;
    /**
     * Path to delete once the SD card picker returns; onActivityResult reads it when pendingDelete
     * is set.
     */
    public String pendingPath;
    /**
     * renamePath and newName keep the rename arguments across the picker round trip, so
     * onActivityResult can finish the rename with them.
     */
    public String renamePath;
    /**
     * Last dot-prefixed path computed while locking; each lock step reads it right after setting
     * it.
     */
    public String lockedPath;
    /**
     * Third segment of the first removable storage path, e.g. ABCD-1234 from /storage/ABCD-1234/…;
     * compared case-insensitively with getStorageId to send a path to the document tree branch. It
     * stays null without an SD card, and equalsIgnoreCase(null) is false, so every path then takes
     * the plain file branch.
     */
    public String sdcardId;
    /**
     * Written as a side effect of getStorageId and returned from it.
     */
    public String parentName;
    public String newName;

    //list of video manager
    public ArrayList<String> paths;
    /**
     * Rebuilt by the share menu action from the selected items' videoPath values.
     */
    public ArrayList<String> sharePaths;
    /**
     * Current multi-selection; emptied by clearSelection and read by the properties and share menu
     * actions and by the lock that resumes after the picker.
     */
    public ArrayList<VideoItem> selectedItems;
    /**
     * Rows built by refreshVideoList and passed to VideoListAdapter in setupRecyclerView;
     * positions from the adapter callbacks are looked up here.
     */
    public ArrayList<VideoItem> videoItems;
    /**
     * Search space of findPosition; deleteVideo also drops rows from it by path.
     */
    public ArrayList<VideoItem> allVideos;
    /**
     * Items queued by the lock paths and handed to LockRefreshRunnable.
     */
    public ArrayList<VideoItem> pendingVideos;
    /**
     * Replaced by the stored list from preferenceHelper before each append, then written back, so
     * each successful lock adds one entry to the saved list.
     */
    public ArrayList<VideoItem> privateVideos;
    /**
     * Subset of allFolderVideos whose folderName matches and whose file still exists, produced by
     * loadFolderVideos and read by refreshVideoList.
     */
    public ArrayList<VideoInfo> folderVideos;
    /**
     * Every video VideoLoader reports; refilled on each loadFolderVideos call.
     */
    public ArrayList<VideoInfo> allFolderVideos = new ArrayList();

    //boolean Check
    public boolean actionMode = false;
    /**
     * Set when the hide option is chosen, just before the lock confirmation dialog opens.
     */
    public boolean hideRequested;
    /**
     * Each pending flag marks an operation waiting for the SD card picker. onActivityResult checks
     * them in the order delete, lock, rename and clears the one it resumes.
     */
    public boolean pendingDelete;
    public boolean pendingRename;
    public boolean pendingLock;

    //action mode count items
    public int selectionCount = 0;

    //All views in action mode
    public ImageView hideMultipleButton;
    public ImageView backButton;
    public ImageView actionDeleteButton;
    public ImageView actionCloseButton;
    public ImageView actionMoreButton;
    public RelativeLayout toolbarLayout;
    /**
     * Shown instead of toolbarLayout while actionMode is true.
     */
    public RelativeLayout actionModeBar;
    /**
     * Shows the count from updateSelectedCount; lockVideosWithUri also anchors its snackbar on it.
     */
    public TextView selectedText;
    /**
     * Target of the latest rename; set by renameVideo or buildRenamedFile and read right after for
     * the media scan.
     */
    public File renamedFile;

    //dialogs
    public AlertDialog sdcardDialog;
    public AlertDialog lockConfirmDialog;
    /**
     * Stored so the OK button handlers can dismiss the dialog they belong to.
     */
    public AlertDialog singlePropsDialog;
    public AlertDialog multiPropsDialog;

    //properties view
    public View propsView;
    /**
     * Made visible before the delayed refresh is posted after a rename or lock.
     */
    public ProgressBar pbProgressBar;
    /**
     * Both layouts live inside the one propsView; the fill methods toggle which of them is
     * visible.
     */
    public LinearLayout multiplePropsLayout;
    public LinearLayout singlePropsLayout;
    public TextView nameText;
    public TextView locationText;
    public TextView dateText;
    public TextView sizeText;
    public TextView fileTypeText;
    public TextView multiSizeText;
    public TextView multiContainValue;
    public TextView multiTitleText;
    public TextView propsTitleText;

    //Init Defaults
    public void initViews() {

        //Init
        recyclerView = findViewById(R.id.rv_videoList);
        toolbar = findViewById(R.id.toolbar_videoList);
        // Makes the custom toolbar the activity's action bar.
        setSupportActionBar(toolbar);
        toolbarIcon = findViewById(R.id.img_toolbar);
        toolbarTitle = findViewById(R.id.tv_toolbar);
        moreButton = findViewById(R.id.img_toolbarList_more);
        toolbarLayout = findViewById(R.id.rl_toolBarVideoList);
        actionModeBar = findViewById(R.id.rl_toolBarVideoList_actionMode);
        actionCloseButton = findViewById(R.id.img_toolBarVideoList_actionClose);
        actionDeleteButton = findViewById(R.id.img_tbVideoList_actionDelete);
        actionMoreButton = findViewById(R.id.img_tbVideoList_actionMore);
        backButton = findViewById(R.id.img_tbList_back);
        selectedText = findViewById(R.id.tv_tbSelected);
        hideMultipleButton = findViewById(R.id.img_tbVideoList_hideMultiple);
        pbProgressBar = findViewById(R.id.pb_videoList);


        //properties dialog Update
        propsView = getLayoutInflater().inflate(R.layout.hdmxplayerdialog_properties, null);
        multiplePropsLayout = propsView.findViewById(R.id.ll_proDiaMul_layout);
        singlePropsLayout = propsView.findViewById(R.id.ll_propDialog_video);
        nameText = propsView.findViewById(R.id.tv_propDialog_valueName);
        locationText = propsView.findViewById(R.id.tv_propDialog_valueLocation);
        dateText = propsView.findViewById(R.id.tv_propDialog_valueDate);
        sizeText = propsView.findViewById(R.id.tv_propDialog_valueSize);
        propsTitleText = propsView.findViewById(R.id.tv_propDialog_title);
        fileTypeText = propsView.findViewById(R.id.tv_propDialog_file_type);
        multiTitleText = propsView.findViewById(R.id.tv_propDialogMultiple_title);
        multiContainValue = propsView.findViewById(R.id.tv_propDialMultiValueContain);
        multiSizeText = propsView.findViewById(R.id.tv_propDialMultiValueSize);


        //Share Pref
        preferenceHelper = new AppPreferences(this);
        new ArrayList<>();

        //Intializing arrays
        paths = new ArrayList<>(); videoItems = new ArrayList<>(); folderVideos = new ArrayList<>(); allFolderVideos = new ArrayList<>();
        selectedItems = new ArrayList<>(); mediaScanner = new MediaUtils(); privateVideos = new ArrayList<>();
        uriChecker = new SdCardUriChecker(); sharePaths = new ArrayList<>(); pendingVideos = new ArrayList<>();
        // The helper's preferences are set to the default shared preferences before any value is
        // read from them.
        preferenceHelper.preferences = PreferenceManager.getDefaultSharedPreferences(preferenceHelper.context);
        // 0 selects the vertical list and 1 the three-column grid in setupRecyclerView; an unset
        // key gives the list.
        viewMode = preferenceHelper.preferences.getInt("grid_view", 0);
        allVideos = new ArrayList<>(); new ArrayList<>();


        //if sdcard available
        if (MediaUtils.hasSdCard(this)) {
            // Splitting on "/" makes the third piece the volume name: /storage/ABCD-1234 splits to
            // "", storage, ABCD-1234. Only the first removable path is used.
            sdcardId = HDMXPlayerMainActivity.getRemovableStoragePaths(this)[0].split(Pattern.quote("/"))[2];
        }


        //toolbar click
        moreButton.setOnClickListener(new ToolbarMoreListener(this));

        //check Intent and set values
        if (getIntent().getExtras() != null && getIntent().getStringExtra("FROM").equalsIgnoreCase("main_page")) {
            // Reached only when the intent has extras and FROM equals main_page, ignoring case;
            // otherwise folderVideos stays empty and no rows are built.
            folderName = getIntent().getStringExtra("mName");
            toolbarTitle.setText(folderName);
            loadFolderVideos();
        }


        //call Methods
        refreshVideoList();
        setupRecyclerView();


        //adding Click Listeners
        toolbarIcon.setOnClickListener(new ToolbarIconListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        actionMoreButton.setOnClickListener(new ActionMoreListener(this));
        actionDeleteButton.setOnClickListener(new ActionDeleteListener(this));
        actionCloseButton.setOnClickListener(new ActionCloseListener(this));
        hideMultipleButton.setOnClickListener(new HideMultipleListener(this));

    }

    //Fill Single item Properties
    public final void fillSingleProperties(String[] info) {

        // Expects the four-entry array from getVideoProperties or from the properties menu action:
        // name, absolute path, formatted date, formatted size. The name fills both the title and
        // the name row.
        singlePropsLayout.setVisibility(View.VISIBLE);
        multiplePropsLayout.setVisibility(View.GONE);

        fileTypeText.setText(R.string.file_type_prop);
        propsTitleText.setText(info[0]);
        nameText.setText(info[0]);
        locationText.setText(info[1]);
        dateText.setText(info[2]);
        sizeText.setText(info[3]);
    }

    //Renaming File
    public final void renameVideo(final String filePath, final String name) {
        // This operation replaces any other still waiting for the SD card picker.
        pendingDelete = pendingLock = false;

        //for sdcard uris
        if (getStorageId(filePath).equalsIgnoreCase(sdcardId)) {

            // SD card branch: the file's volume matched sdcardId, so the rename goes through the
            // document tree. The arguments are saved first so onActivityResult can repeat the
            // rename after access is granted.
            renamePath = filePath;
            newName = name;

            //check Uri premissions
            List<UriPermission> permList = getContentResolver().getPersistedUriPermissions();

            //check
            boolean hasUriPremissions = permList.size() > 0 && hasUriPermission(permList);

            //if has premissions
            if (hasUriPremissions) {
                // Reached only when the first persisted grant equals the stored tree URI; that
                // saved URI is the root the tree walk starts from.
                Uri validUri = Uri.parse(preferenceHelper.getValidPath());
                renameVideoWithUri(validUri, filePath, name);
            } else {
                // The rename resumes in onActivityResult once the picker returns an SD card root.
                pendingRename = true;
                showSdcardHint();
            }
        } else {

            //renaming
            String[] splitName = filePath.split("\\.");
            // The old extension is kept. For /x/clip.v2.mp4 and the name holiday, the last piece
            // after splitting on dots is mp4, so the new file is holiday.mp4 in the same
            // directory.
            String modifiedName = name + "." + splitName[splitName.length - 1];
            final File oldFile = new File(filePath);

            //if file exists
            if (oldFile.exists()) {
                renamedFile = new File(oldFile.getParent(), modifiedName);
            }


            //if file is renamed
            if (oldFile.renameTo(renamedFile)) {
                // The new path is scanned, the spinner is shown, and DelayedRefreshRunnable is
                // posted to run 1000 ms later on this thread's looper.
                mediaScanner.scanFile(renamedFile.getAbsolutePath(), this);
                pbProgressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedRefreshRunnable(this), 1000);
            } else {
                MediaUtils.showSnackbar(this, recyclerView, "Some error occurs");
            }
        }
    }

    //Leave selection mode
    public void clearSelection() {

        // Resets the selection state and swaps the action bar back to the normal toolbar.
        // notifyChanged then makes the adapter rebind every row.
        selectedItems.clear();
        selectionCount = 0;

        actionMode = false;
        toolbarLayout.setVisibility(View.VISIBLE);
        actionModeBar.setVisibility(View.GONE);
        adapter.mObservable.notifyChanged();
    }

    //Prepare video items of the folder
    public void refreshVideoList() {

        // Rows are rebuilt from folderVideos. paths collects the repository's file paths to test
        // which folder videos it already knows.
        videoItems.clear();
        videoLoader = new VideoRepository(this);

        // getAllVideos is read from the repository created just above.
        for (int m = 0; m < videoLoader.getAllVideos().size(); m++) {
            paths.add(videoLoader.getAllVideos().get(m).filePath);
        }

        // With no repository entries, each folder video becomes a row that carries only its path
        // and folder id.
        if (paths.isEmpty()) {
            for (int f = 0; f < folderVideos.size(); f++) {
                VideoItem mItem = new VideoItem();
                mItem.filePath = folderVideos.get(f).path;
                mItem.folderId = folderVideos.get(f).videoId;
                mItem.videoPath = folderVideos.get(f).path;
                // viewType 1 makes each row a single grid cell in the span lookup of
                // setupRecyclerView.
                mItem.viewType = 1;
                videoItems.add(mItem);
            }
        } else {
            for (int f = 0; f < folderVideos.size(); f++) {
                // A known path copies position, size and id from the first repository entry with
                // exactly that path; an unknown path gets zero values. Example: folder videos a
                // and b, with only a stored at position 5000, give rows a (position 5000) and b
                // (position 0).
                if (paths.contains(folderVideos.get(f).path)) {
                    for (VideoItem loadedItem : videoLoader.getAllVideos()) {
                        if (loadedItem.filePath != null && loadedItem.filePath.equals(folderVideos.get(f).path)) {
                            VideoItem mItem = new VideoItem();
                            mItem.position = loadedItem.position;
                            mItem.filePath = loadedItem.filePath;
                            mItem.videoPath = loadedItem.filePath;
                            mItem.size = loadedItem.size;
                            mItem.id = loadedItem.id;
                            mItem.folderId = folderVideos.get(f).videoId;
                            mItem.viewType = 1;
                            videoItems.add(mItem);
                            break;
                        }
                    }
                } else {
                    VideoItem mItem = new VideoItem();
                    mItem.filePath = folderVideos.get(f).path;
                    mItem.id = 0;
                    mItem.size = 0;
                    mItem.videoPath = folderVideos.get(f).path;
                    mItem.folderId = folderVideos.get(f).videoId;
                    mItem.position = 0;
                    mItem.viewType = 1;
                    videoItems.add(mItem);
                }
            }
        }
        // allVideos is appended to here, so a reload clears it first: findPosition searches it.
        allVideos.addAll(videoItems);

    }

    //Delete Video
    public void deleteVideo(Context context, Uri uri, String path) {

        // Walks the tree from its root using the path segments after the volume: for
        // /storage/ABCD-1234/Movies/a.mp4 the loop visits Movies, then a.mp4. This needs the tree
        // URI to be the card root, which onActivityResult checks. A missing segment leaves doc
        // null, and nothing is deleted.
        DocumentFile doc = DocumentFile.fromTreeUri(context, uri);
        File file = new File(path);
        String[] parts = file.getPath().split("\\/");
        for (int i = 3; i < parts.length; i++) {
            if (doc != null) {
                doc = doc.findFile(parts[i]);
            }
        }

        //deleting
        if (doc != null && doc.delete()) {

            //updating media store
            mediaScanner.scanFile(path, this);
            //updating adapter: only this path's row goes, the other selected files are still there
            adapter.items.removeIf(item -> item.videoPath.equals(path));
            adapter.mObservable.notifyChanged();
            // allVideos loses the same path so findPosition no longer matches it; the snackbar
            // that follows reports a count of one for this call.
            allVideos.removeIf(item -> item.videoPath.equals(path));

            //showing message
            MediaUtils.showSnackbar(this, recyclerView, new StringBuilder().append(1).append(" saxvideoplayers is Deleted").toString());
        }
    }

    //Format date
    public final String formatDate(String filePath) {
        // Uses the default locale's date style. File.lastModified is 0 for a missing file, so that
        // case shows the epoch date.
        File file = new File(filePath);
        return DateFormat.getDateInstance().format(new Date(file.lastModified()));
    }

    //Get Video Properties
    public final String[] getVideoProperties(int selectedPos) {

        // Index order must match fillSingleProperties: 0 is the name from filePath, 1 the absolute
        // videoPath, 2 the date, 3 the size. selectedPos indexes videoItems, so it must be in
        // range.
        String[] temp = new String[4];
        temp[0] = new File(videoItems.get(selectedPos).filePath).getName();
        temp[1] = new File(videoItems.get(selectedPos).videoPath).getAbsolutePath();
        temp[2] = formatDate(videoItems.get(selectedPos).videoPath);
        temp[3] = formatFileSize(videoItems.get(selectedPos).videoPath);

        return temp;
    }

    //Get storage id of a path
    public String getStorageId(String path) {
        try {
            // The canonical parent's third segment is the volume name:
            // /storage/emulated/0/Movies/a.mp4 gives emulated, and /storage/ABCD-1234/a.mp4 gives
            // ABCD-1234. On IOException the result is whatever parentName held before.
            File file = new File(path).getCanonicalFile();
            parentName = file.getParent().split(Pattern.quote("/"))[2];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return parentName;
    }

    //formatted file size
    public final String formatFileSize(String filePath) {

        File file = new File(filePath);
        // File.length is 0 for a missing file, so that case shows zero bytes; the value is
        // formatted with Android's Formatter for this context.
        String value = String.valueOf(file.length());
        long realValue = Long.parseLong(value);
        return Formatter.formatFileSize(this, realValue);

    }

    //Find Video positional original
    public int findPosition(int selectedPos) {
        // Maps a row index in videoItems to the index of the same videoPath in allVideos, ignoring
        // case. An out-of-range index leaves selectedPath empty, and when nothing matches the
        // result is 0, which onRowClick then passes on as the start position. Example: rows [a, b,
        // c], allVideos [a, b, c] and selectedPos 2 give 2.
        String selectedPath = "";
        if (videoItems != null && !videoItems.isEmpty() && selectedPos < videoItems.size()) {
            selectedPath = videoItems.get(selectedPos).videoPath;
        }
        if (allVideos != null) {
            for (int p = 0; p < allVideos.size(); p++) {
                if (selectedPath.equalsIgnoreCase(allVideos.get(p).videoPath)) {
                    return p;
                }
            }
        }
        return 0;
    }

    //build renamed file
    public final File buildRenamedFile(String oldPath, String name) {
        // Uses the same extension rule as renameVideo. It also stores the result in renamedFile,
        // which renameVideoWithUri reads for its media scan after calling this.
        String[] splitName = oldPath.split("\\.");
        String filePath = new File(oldPath).getParent();
        String modifiedName = name + "." + splitName[splitName.length - 1];
        renamedFile = new File(filePath, modifiedName);
        return renamedFile;
    }

    //Load Video From Specific Folders
    public void loadFolderVideos() {
        // Both lists are cleared first, so repeated calls such as those in lockVideosWithUri do
        // not stack results.
        allFolderVideos.clear();
        folderVideos.clear();
        new VideoLoader().loadVideos(this, allFolderVideos);
        Log.e("getarraylistsize", ":::   " + allFolderVideos.size());
        // Matching is by folder name alone, ignoring case. An empty folderName skips the filter
        // and leaves folderVideos empty.
        if (allFolderVideos != null && !allFolderVideos.isEmpty() && !folderName.isEmpty()) {
            for (int q = 0; q < allFolderVideos.size(); q++) {
                if (folderName.equalsIgnoreCase(allFolderVideos.get(q).folderName)) {
                    folderVideos.add(allFolderVideos.get(q));
                }
            }
            // Entries whose file no longer exists are removed in place, and j-- re-checks the
            // index the next element moved into. Example: for [gone, b], gone is removed at 0, j
            // becomes -1, then 0 and b is checked.
            for (int j = 0; j < folderVideos.size(); j++) {
                if (!new File(folderVideos.get(j).path).exists()) {
                    folderVideos.remove(j);
                    j--;
                }
            }
        }
    }

    //locking List Of Videos
    public final void lockVideos(ArrayList<VideoItem> lockedItems) {

        // Clears the queue and the delete and rename flags, so only a lock can be resumed when the
        // picker returns.
        pendingVideos.clear();
        pendingDelete = pendingRename = false;

        if (lockedItems != null && !lockedItems.isEmpty()) {

            // Only the first item's volume decides the route for the whole list.
            boolean fromSdcard = getStorageId(lockedItems.get(0).videoPath).equalsIgnoreCase(sdcardId);

            if (fromSdcard) {

                List<UriPermission> permList = getContentResolver().getPersistedUriPermissions();

                // With a matching grant, the first persisted URI is the tree root. Otherwise
                // pendingLock is set, and onActivityResult later locks selectedItems rather than
                // this argument.
                if (permList.size() > 0 && hasUriPermission(permList)) {
                    lockVideosWithUri(lockedItems, permList.get(0).getUri());
                } else {
                    pendingLock = true;
                    showSdcardHint();
                }
            } else {
                for (int m = 0; m < lockedItems.size(); m++) {
                    File currentFile = new File(lockedItems.get(m).videoPath);
                    File renamedFile = null;
                    //if file exists
                    if (currentFile.exists()) {
                        String filePath = currentFile.getParent();
                        // Locking renames the file in place with a leading dot: /x/Movies/a.mp4
                        // becomes /x/Movies/.a.mp4.
                        String renamed = "." + currentFile.getName();
                        renamedFile = new File(filePath, renamed);
                        lockedPath = renamedFile.getPath();
                    }
                    //if renamed
                    if (currentFile.renameTo(renamedFile)) {
                        pendingVideos.addAll(lockedItems);
                        // The old path is scanned so the media index learns the file left it.
                        mediaScanner.scanFile(lockedItems.get(m).videoPath, this);
                        VideoItem mItem = new VideoItem();
                        // The private entry's id is parsed from folderId, so folderId must hold a
                        // decimal number or Long.parseLong throws NumberFormatException.
                        mItem.id = Long.parseLong(lockedItems.get(m).folderId);
                        mItem.videoPath = lockedPath;
                        mItem.filePath = new File(lockedPath).getName();
                        privateVideos.clear();
                        // Read-modify-write of the stored private list: fetch the stored list,
                        // append the new item, save it back.
                        privateVideos = preferenceHelper.getPrivateVideos();
                        privateVideos.add(mItem);
                        preferenceHelper.setPrivateVideos(privateVideos);

                        pbProgressBar.setVisibility(View.VISIBLE);
                        // LockRefreshRunnable receives the queued items and runs after 1000 ms;
                        // the spinner is made visible before it is posted.
                        new Handler().postDelayed(new LockRefreshRunnable(this, pendingVideos), 1000);
                        MediaUtils.showSnackbar(this, recyclerView, "Videos is Locked, watch in at private folder");
                    }
                }
            }
        }
    }

    //videos Lock
    public final void lockVideosWithUri(ArrayList<VideoItem> lockedVideos, Uri uri) {
        // Each item restarts the walk from the tree root, as deleteVideo does, and is renamed to
        // its dot-prefixed name inside the tree.
        for (int n = 0; n < lockedVideos.size(); n++) {
            DocumentFile videoDoc = DocumentFile.fromTreeUri(this, uri);
            File videoFile = new File(lockedVideos.get(n).videoPath);
            // The id goes through its decimal string to an int, so it must fit in int range or
            // parseInt throws.
            int videoId = Integer.parseInt(String.valueOf(lockedVideos.get(n).id));
            //walking down to the file to be renamed
            String[] parts = videoFile.getPath().split("\\/");
            for (int i = 3; i < parts.length; i++) {
                if (videoDoc != null) {
                    videoDoc = videoDoc.findFile(parts[i]);
                }
            }

            if (videoDoc != null) {
                pendingVideos.addAll(lockedVideos);
                File currentFile = new File(lockedVideos.get(n).videoPath);
                String uriPath = lockedVideos.get(n).videoPath;
                String filePath = currentFile.getParent();
                String renamed = "." + currentFile.getName();
                File renamedFile = new File(filePath, renamed);
                lockedPath = renamedFile.getPath();
                // Renaming a document takes a bare name, so only the part after the last slash is
                // passed, e.g. .a.mp4.
                String renamedName = lockedPath.substring(lockedPath.lastIndexOf("/") + 1);
                if (videoDoc.renameTo(renamedName)) {
                    mediaScanner.scanFile(uriPath, this);
                    VideoItem mItem = new VideoItem();
                    mItem.id = videoId;
                    mItem.videoPath = lockedPath;
                    mItem.filePath = new File(lockedPath).getName();
                    privateVideos.clear();
                    privateVideos = preferenceHelper.getPrivateVideos();
                    privateVideos.add(mItem);
                    preferenceHelper.setPrivateVideos(privateVideos);

                    // After each successful rename the folder list, the rows and the adapter are
                    // all rebuilt, so the shown list reflects the renamed file.
                    loadFolderVideos();
                    allVideos.clear();
                    refreshVideoList();
                    setupRecyclerView();

                    adapter.mObservable.notifyChanged();
                    MediaUtils.showSnackbar(this, selectedText, "Video is locked");
                }
            }
        }
    }

    //check Uri premissions
    public boolean hasUriPermission(List<UriPermission> permList) {
        // Looks only at the first persisted grant and needs its URI string to equal the saved tree
        // path exactly; both callers check the list is non-empty first.
        return permList.get(0).getUri().toString().equals(preferenceHelper.getValidPath());
    }

    //Confirm Hide Dialog
    public void showLockConfirmDialog() {
        // OK and Cancel go to LockConfirmListener and LockCancelListener, both built with this
        // activity. An exception while building or showing becomes a generic error toast.
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HDMXPlayerVideoList.this);
            dialogBuilder.setTitle(R.string.lock_conform);
            dialogBuilder.setMessage(R.string.lock_conform_desc);
            dialogBuilder.setPositiveButton(R.string.ok, new LockConfirmListener(this));
            dialogBuilder.setNegativeButton(R.string.cancel, new LockCancelListener(this));
            lockConfirmDialog = dialogBuilder.create();
            lockConfirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    //show single Properties
    public final void showSingleProperties(String[] mArray) {
        try {
            fillSingleProperties(mArray);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HDMXPlayerVideoList.this);
            // A view can have only one parent, so propsView is detached from the previous dialog's
            // window before it is set again; otherwise setView on the new dialog would fail when
            // it is added.
            if (propsView.getParent() != null) {
                ((ViewGroup) propsView.getParent()).removeView(propsView);
            }
            dialogBuilder.setView(propsView);
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    singlePropsDialog.dismiss();
                }
            });
            singlePropsDialog = dialogBuilder.create();
            singlePropsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    //Show multi Properties dialog
    public final void showMultipleProperties(String[] info) {
        // Takes {count, formatted total size} from onMenuItemClick and reuses the same propsView
        // with the single-video layout hidden.
        singlePropsLayout.setVisibility(View.GONE);
        multiplePropsLayout.setVisibility(View.VISIBLE);
        multiTitleText.setText(R.string.prop_multi_dialog);
        multiContainValue.setText(info[0]);
        multiSizeText.setText(info[1]);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (propsView.getParent() != null) {
            ((ViewGroup) propsView.getParent()).removeView(propsView);
        }
        dialogBuilder.setView(propsView);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                multiPropsDialog.dismiss();
            }
        });
        multiPropsDialog = dialogBuilder.create();
        multiPropsDialog.show();
    }

    //Show rename dialog BOX
    public final void showRenameDialog(String name) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // Prefilled with the name without its extension; RenameConfirmListener receives the
            // EditText so it can read the typed name.
            final EditText editText = new EditText(this);
            editText.setText(name);
            //edit text as dialog view
            AlertController.AlertParams params = dialogBuilder.P;
            params.mView = editText;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            dialogBuilder.P.mTitle = "Rename to";
            params.mPositiveButtonText = "Rename";
            params.mPositiveButtonListener = new RenameConfirmListener(this, editText);
            dialogBuilder.setNegativeButton(R.string.cancel, new RenameCancelListener(this));
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    //sharing videos
    public final void shareVideos(ArrayList<String> pathList) {

        Intent videoIntent = new Intent();
        // The read grant lets the receiving app open the content URIs listed in EXTRA_STREAM.
        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videoIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        videoIntent.setType("saxvideoplayers/*");
        ArrayList uris = new ArrayList();
        for (String path : pathList) {
            File file = new File(path);
            // Each path becomes a content URI through the FileProvider configured for this
            // authority. The file must lie in a directory that provider exposes, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getPathStrategy(this, "com.vdplayer.localvideo.hdmaxplayer.provider").getUriForFile(file);
            uris.add(contentUri);
        }

        videoIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(videoIntent);

    }

    //setup recyclerView
    public void setupRecyclerView() {
        // Builds a new adapter over videoItems on each call; the boolean argument is true for list
        // mode and false for grid mode.
        switch (viewMode) {
            case 0:
                adapter = new VideoListAdapter(videoItems, this, true);
                linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                break;
            case 1:
                adapter = new VideoListAdapter(videoItems, this, false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                // Span lookup for the 3-column grid: viewType 2 or 3 fills a whole row and any
                // other type takes one column. Rows from refreshVideoList have viewType 1, so
                // three videos share each grid row.
                gridLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (adapter.items.get(position).viewType) {

                            case 2:
                                return 3;

                            case 3:
                                return 3;

                            default:
                                return 1;

                        }
                    }
                };
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                break;
        }
        // Cache size equals the row count, so up to that many off-screen row views can be kept and
        // reused without rebinding.
        recyclerView.setItemViewCacheSize(videoItems.size());
        recyclerView.setAdapter(adapter);
        // Sets this activity as the adapter's click handler right after the adapter is attached.
        adapter.clickHandler = this;
    }

    //renaming video with uri
    public final void renameVideoWithUri(Uri validUri, String filePath, String name) {
        // Same tree walk as deleteVideo. On success, renamedFile holds the new path because
        // buildRenamedFile set it inside the condition, and the steps after that match the local
        // rename.
        DocumentFile videoDoc = DocumentFile.fromTreeUri(this, validUri);
        File mFile = new File(filePath);
        //walking down to the file to be renamed
        String[] parts = mFile.getPath().split("\\/");
        for (int i = 3; i < parts.length; i++) {
            if (videoDoc != null) {
                videoDoc = videoDoc.findFile(parts[i]);
            }
        }
        //renaming file
        if (videoDoc != null && videoDoc.renameTo(buildRenamedFile(filePath, name).getName())) {
            mediaScanner.scanFile(renamedFile.getAbsolutePath(), this);
            pbProgressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new DelayedRefreshRunnable(this), 1000);
        }
    }

    //enter selection mode
    public final void enterActionMode() {
        try {
            // Hides the normal toolbar, shows the action bar and makes the adapter rebind all
            // rows.
            actionMode = true;
            toolbarLayout.setVisibility(View.GONE);
            actionModeBar.setVisibility(View.VISIBLE);
            adapter.mObservable.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    //show sdcard dialog
    public final void showSdcardHint() {
        // Yes starts the system folder picker with REQUEST_CODE_SDCARD, and its result arrives in
        // onActivityResult. Cancel only dismisses the dialog and shows a toast, leaving any
        // pending flag set.
        View hintView = getLayoutInflater().inflate(R.layout.hdmxplayerhint_sdcard_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(hintView);
        TextView yesText = hintView.findViewById(R.id.tv_sdcard_hint_yes);
        yesText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_CODE_SDCARD);
                sdcardDialog.dismiss();
            }
        });
        TextView cancelText = hintView.findViewById(R.id.tv_sdcard_hint_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sdcardDialog.dismiss();
                Toast.makeText(HDMXPlayerVideoList.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
        sdcardDialog = dialogBuilder.create();
        sdcardDialog.show();
    }

    @Override
    public void onOptionSelected(String clickOption, int selectedPos) {
        // selectedPos is an index into videoItems. Option names are matched ignoring case, and an
        // unknown option does nothing.
        try {
            if (clickOption.equalsIgnoreCase("hide")) {
                hideRequested = true;
                showLockConfirmDialog();
            } else if (clickOption.equalsIgnoreCase("properties")) {
                showSingleProperties(getVideoProperties(selectedPos));
            } else if (clickOption.equalsIgnoreCase("rename_video_list")) {

                String defaultName = new File(videoItems.get(selectedPos).filePath).getName();

                // Strips only the last extension: movie.final.mp4 gives movie.final, while .hidden
                // keeps its full name because its only dot is at index 0.
                if (defaultName != null && defaultName.lastIndexOf(".") > 0) {
                    defaultName = defaultName.substring(0, defaultName.lastIndexOf("."));
                }
                showRenameDialog(defaultName);
            } else if (clickOption.equalsIgnoreCase("share_video")) {
                ArrayList<String> list = new ArrayList<>();
                list.add(videoItems.get(selectedPos).videoPath);
                shareVideos(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, getString(R.string.some_error));
        }
    }

    public void updateSelectedCount(int count) {
        // Zero uses a string resource; otherwise a count of 3 yields "3  items selected" from the
        // pattern.
        if (count == 0) {
            selectedText.setText(R.string.zero_item);
        } else {
            selectedText.setText(MessageFormat.format("{0}  items selected", count));
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press on any row enters selection mode; the position is not used.
        enterActionMode();
    }

    @Override
    public void onRowClick(View v, int pos) {
        // Dispatches on the clicked view's id: the row card starts playback, the more icon opens
        // the bottom sheet, and any other id is ignored.
        switch (v.getId()) {
            case R.id.cv_row_videoList:
                //getting position
                findPosition(pos);
                // The selection is dropped before playback starts.
                clearSelection();
                int serviceRunning = 0;
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // Scans the running services; a running floating player service is stopped before
                // playback starts from this list.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (HDMXPlayerFloatingService.class.getName().equals(service.service.getClassName())) {
                        serviceRunning = 1;
                    }
                }
                if (serviceRunning != 0) {
                    stopService(new Intent(HDMXPlayerVideoList.this, HDMXPlayerFloatingService.class));
                }


                // The whole row list and the mapped position go into the intent. The intent is not
                // started here; it goes to InterstitialListener together with the ad created just
                // before.
                int videoPosition = findPosition(pos);
                Intent playerIntent = new Intent(this, HDMXPlayerPlayer.class);
                playerIntent.putExtra("video_list", videoItems);
                playerIntent.putExtra("video_position", videoPosition);
                playerIntent.putExtra("FROM", "videoList");
                interstitialAd = new InterstitialAd(this, getString(R.string.inter));
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialListener(this, playerIntent, videoPosition));

                break;
            case R.id.img_row_more_videoList:
                // The bottom sheet gets FROM=video_list, the row's filePath as name and the row
                // index as click_position.
                Bundle args = new Bundle();
                ListBottomSheet bottomSheet = new ListBottomSheet();
                args.putString("FROM", "video_list");
                args.putString("name", videoItems.get(pos).filePath);
                args.putInt("click_position", pos);
                bottomSheet.setArguments(args);
                bottomSheet.show(this.getSupportFragmentManager(), "bottom_view_video_list");
                break;
            default:
                break;
        }
    }

    //get results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result for REQUEST_CODE_SDCARD is handled.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SDCARD) {
            if (data != null) {
                Uri treeUri = data.getData();
                if (treeUri != null) {
                    if (uriChecker.isSdCardRoot(treeUri)) {
                        Uri uri = data.getData();
                        // The URI is saved and a persistable read and write grant is taken. That
                        // grant then appears in getPersistedUriPermissions, which hasUriPermission
                        // compares against the saved URI on later operations.
                        preferenceHelper.setValidPath(uri.toString());
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // Resumes at most one waiting operation, checked in the order delete,
                        // lock, rename; the lock uses the current selectedItems.
                        if (pendingDelete) {
                            pendingDelete = false;
                            deleteVideo(this, uri, pendingPath);
                        } else if (pendingLock) {
                            pendingLock = false;
                            lockVideosWithUri(selectedItems, uri);
                        } else if (pendingRename) {
                            pendingRename = false;
                            renameVideoWithUri(Uri.parse(preferenceHelper.getValidPath()), renamePath, newName);
                        }
                    } else {
                        // A tree that is not the card root reopens the picker at once and asks for
                        // the SD card.
                        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_CODE_SDCARD);
                        MediaUtils.showSnackbar(this, recyclerView, "please select SDCARD");
                    }
                }
            }
        }
    }

    //back button
    @Override
    public void onBackPressed() {

        // Delegates to the activity's back dispatcher.
        mOnBackPressedDispatcher.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_video_list);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Any exception from initViews becomes a toast, so the activity stays open even if
            // setup stopped partway.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(this, "Some Error Occurs");
        }
    }

    //menu Item click Listener
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        switch (id) {


            // Enters selection mode with nothing selected yet.
            case R.id.action_list_select:
                enterActionMode();
                return true;

            case R.id.action_list_action_properties:
                try {
                    // One selected item shows the single dialog; two or more show the count and
                    // the summed size. Example: three files of 1,000,000, 2,500,000 and 500,000
                    // bytes give "3" and the formatted size of 4,000,000 bytes.
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        if (selectedItems.size() < 2) {
                            String[] temp = new String[4];
                            temp[0] = new File(selectedItems.get(0).filePath).getName();
                            temp[1] = new File(selectedItems.get(0).videoPath).getAbsolutePath();
                            temp[2] = formatDate(selectedItems.get(0).videoPath);
                            temp[3] = formatFileSize(selectedItems.get(0).videoPath);
                            showSingleProperties(temp);
                        } else {

                            long size = 0;
                            for (int i = 0; i < selectedItems.size(); i++) {
                                String value = String.valueOf(new File(selectedItems.get(i).videoPath).length());
                                long val = Long.parseLong(value);
                                size = size + val;
                            }

                            String[] mArray = new String[2];
                            mArray[0] = String.valueOf(selectedItems.size());
                            mArray[1] = Formatter.formatFileSize(this, size);
                            showMultipleProperties(mArray);
                        }
                    } else {
                        MediaUtils.showSnackbar(this, recyclerView, "No Video Selected");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    MediaUtils.showToast(this, getString(R.string.some_error));
                }
                return true;
            case R.id.action_list_action_share:

                try {
                    // sharePaths is rebuilt from the selection; with nothing selected, an empty
                    // list is still passed to shareVideos.
                    sharePaths.clear();
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            sharePaths.add(selectedItems.get(i).videoPath);
                        }
                    }
                    if (sharePaths != null) {
                        shareVideos(sharePaths);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MediaUtils.showToast(this, getString(R.string.some_error));
                }
                return true;

            default:
                // Unknown ids return false so other handlers can take them.
                return false;
        }
    }


    @Override
    public void onStart() {

        super.onStart();
    }

    //show pop up menu
    public void showPopUp(View v) {

        // The popup is themed with the PopupMenu style, and item clicks go to onMenuItemClick
        // because this activity is set as its listener.
        PopupMenu mPopMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMenu), v);
        mPopMenu.mMenuItemClickListener = this;
        MenuInflater mMenuInflater = new SupportMenuInflater(mPopMenu.mContext);
        // The anchor's id picks the menu: the toolbar more button gives the list menu, the
        // action-mode more button gives the action menu, and any other anchor gets an empty menu.
        if (v.getId() == R.id.img_toolbarList_more) {
            mMenuInflater.inflate(R.menu.hdmxplayermenu_list, mPopMenu.mMenu);
        } else if (v.getId() == R.id.img_tbVideoList_actionMore) {
            mMenuInflater.inflate(R.menu.hdmxplayermenu_action, mPopMenu.mMenu);
        }
        // Showing fails when the popup has no anchor, and that case throws IllegalStateException.
        if (!mPopMenu.mPopup.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
