/*
 * Tests the video folder screen against TestMedia, and in the last test against TestCard. Each
 * test installs a fresh media store and may write a.mp4 and b.mp4 into media/Trip and c.mp4 into
 * media/Home. It then opens the activity with storage granted and the looper idled. The static
 * helpers find views by id in layout order, tap and idle, and drive a row's bottom sheet, alert
 * buttons, the toolbar popup menu and the snackbar text. Each test therefore reads as a short
 * script of taps followed by checks on files, preferences and visible rows.
 */
package com.dorrofen.vdplayer.playerfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.floating.AppPreferences;
import app.player.core.data.VideoRepository;
import app.player.ui.SettingsFragment;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.TestCard;
import com.dorrofen.vdplayer.TestMedia;
import com.dorrofen.vdplayer.activity.SecondMainActivity;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerMainActivityTest {
    /**
     * Literal permission names, so TestMedia.grant and the shadow's rationale flags use exactly
     * what the activity requests.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE", WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    Context app = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run per test instance, and a, b and c stay null until videos runs.
     */
    File trip = new File(app.getFilesDir(), "media/Trip"), home = new File(app.getFilesDir(), "media/Home"), a, b, c;

    @Before
    public void setUp() {
        TestMedia.install();
    }

    void videos() {
        a = TestMedia.video(trip, "a.mp4");
        b = TestMedia.video(trip, "b.mp4");
        c = TestMedia.video(home, "c.mp4");
    }

    HDMXPlayerMainActivity open() {
        // Granting before build lets the activity start with storage access; the idle then runs
        // the work it posted to list folders.
        TestMedia.grant(READ, WRITE);
        HDMXPlayerMainActivity activity = Robolectric.buildActivity(HDMXPlayerMainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk, so matches come back in layout order with parents before children; the same
     * list is filled and returned.
     */
    static List<View> find(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, id, new ArrayList<>())) out.add(((TextView) v).getText().toString());
        return out;
    }

    static View row(HDMXPlayerMainActivity activity, int i) {
        // R.id.cv_roe_main marks each folder card, so index i is the i-th row found in the list.
        return find(activity.mainRecyclerView, R.id.cv_roe_main, new ArrayList<>()).get(i);
    }

    static void click(View view) {
        Finger.tap(view);
        // Idling after the tap runs whatever the click posted, such as dialogs or reloads.
        idle();
    }

    static void sheet(HDMXPlayerMainActivity activity, int row, int option) {
        click(row(activity, row).findViewById(R.id.img_row_more));
        // Taps the row's more button, then the chosen option in the bottom sheet fragment the
        // activity adds with tag "exampleBottomSheet".
        click(activity.getFragmentManager().findFragmentByTag("exampleBottomSheet").getView().findViewById(option));
    }

    static void button(int which) {
        // Acts on the most recent alert dialog only, so each call must follow the step that shows
        // its dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String snack(Activity activity) {
        // Reads the first view with the snackbar text id, which belongs to the snackbar now on
        // screen.
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    static void menu(HDMXPlayerMainActivity activity, int id) {
        click(activity.findViewById(R.id.img_toolbar_main));
        // The toolbar button shows a popup menu, and the item's action runs on that popup's menu.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void listsOneRowPerFolderWithItsCount() {
        videos();
        HDMXPlayerMainActivity activity = open();
        // Trip lists first with 2 videos, Home second with 1.
        assertEquals(List.of("Trip", "Home"), texts(activity.mainRecyclerView, R.id.tv_row_main_name));
        assertEquals(List.of("2", "1"), texts(activity.mainRecyclerView, R.id.tv_row_main_count));
        assertEquals(View.GONE, activity.noVideoText.getVisibility());
    }

    @Test
    public void withNoVideosShowsTextAndSelectionSaysNoFolder() {
        HDMXPlayerMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_main_noVideo).getVisibility());
        // With no folders, the selection action only toasts and never opens action mode.
        menu(activity, R.id.action_main_);
        assertEquals("No Folder Available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tbMain_actionMode).getVisibility());
    }

    @Test
    public void withoutPermissionAsksAgainOnOkAndGrantListsFolders() {
        videos();
        ActivityController<HDMXPlayerMainActivity> controller = Robolectric.buildActivity(HDMXPlayerMainActivity.class).setup();
        HDMXPlayerMainActivity activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // 100 is the activity's storage request code.
        assertEquals(100, asked.requestCode);
        // Denied once, the system gives a rationale: the snackbar's OK asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, new String[]{WRITE, READ}, new int[]{-1, -1});
        click(((SnackbarContentLayout) activity.findViewById(R.id.snackbar_text).getParent()).getActionView());
        // A new request object shows that the OK tap asked again.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        TestMedia.grant(READ, WRITE);
        activity.onRequestPermissionsResult(100, new String[]{WRITE, READ}, new int[]{0, 0});
        idle();
        assertTrue(controller.get().hasStoragePermission);
        assertEquals(List.of("Trip", "Home"), texts(controller.get().mainRecyclerView, R.id.tv_row_main_name));
    }

    @Test
    public void tappingAFolderOpensItsVideoList() {
        videos();
        HDMXPlayerMainActivity activity = open();
        click(row(activity, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HDMXPlayerVideoList.class.getName(), next.getComponent().getClassName());
        assertEquals("main_page", next.getStringExtra("FROM"));
        assertEquals("Trip", next.getStringExtra("mName"));
    }

    @Test
    public void hideFromTheSheetLocksEveryVideoOfTheFolder() {
        videos();
        HDMXPlayerMainActivity activity = open();
        // Hiding renames each file of the folder with a leading dot and records the new paths in
        // the private list, a then b; the folder's row then disappears.
        sheet(activity, 0, R.id.lv_hide_bottom_main);
        button(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertTrue(new File(trip, ".a.mp4").exists() && new File(trip, ".b.mp4").exists());
        List<String> hidden = new ArrayList<>();
        for (app.model.VideoItem item : new AppPreferences(app).getPrivateVideos()) hidden.add(item.videoPath);
        assertEquals(List.of(new File(trip, ".a.mp4").getPath(), new File(trip, ".b.mp4").getPath()), hidden);
        assertEquals("Folder is locked", snack(activity));
        assertEquals(List.of("Home"), texts(activity.mainRecyclerView, R.id.tv_row_main_name));
    }

    @Test
    public void sheetRenamesDeletesAndCancelKeepsAll() {
        videos();
        HDMXPlayerMainActivity activity = open();
        // The lv_share_vList option asks to delete the folder, and the negative button must leave
        // both files and an empty selection.
        sheet(activity, 0, R.id.lv_share_vList);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.exists() && b.exists());
        assertTrue(activity.selectedPaths.isEmpty());
        // Row 1 is Home, and the rename moves media/Home to media/Family with c.mp4 inside.
        sheet(activity, 1, R.id.lv_bottomSheet_rename);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Family");
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(new File(home.getParentFile(), "Family/c.mp4").exists());
        // The renamed snackbar appears about a second later, so the clock is moved 1100 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Folder is Renamed", snack(activity));
        sheet(activity, 0, R.id.lv_share_vList);
        // This time the positive answer deletes a and b from Trip.
        button(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists() || b.exists());
    }

    @Test
    public void selectionModeCountsAndDeletesSelectedFolders() {
        videos();
        HDMXPlayerMainActivity activity = open();
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tbMain_actionMode).getVisibility());
        // The count reads 2 after tapping rows 0 and 1, so the long press itself selects nothing.
        // Tapping row 0 again deselects it, leaving only Home for the delete.
        click(row(activity, 0));
        click(row(activity, 1));
        assertEquals("2  items selected", activity.selectedCountText.getText().toString());
        click(row(activity, 0));
        assertEquals("1  items selected", activity.selectedCountText.getText().toString());
        click(activity.findViewById(R.id.img_tbMain_actionDelete));
        button(DialogInterface.BUTTON_POSITIVE);
        assertFalse(c.exists());
        assertTrue(a.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tbMain_actionMode).getVisibility());
        assertEquals(List.of("Trip"), texts(activity.mainRecyclerView, R.id.tv_row_main_name));
    }

    @Test
    public void searchFindsVideosByNameAndOpensThePlayer() {
        videos();
        HDMXPlayerMainActivity activity = open();
        click(activity.findViewById(R.id.img_tbMain_OpenSearch));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tbMainSearch).getVisibility());
        ((EditText) activity.findViewById(R.id.et_tbMainSearch)).setText("B");
        assertEquals(List.of("b.mp4"), texts(activity.searchRecyclerView, R.id.tv_row_search_name));
        // Rows of the search list use R.id.cv_row_videoList, not the folder card id.
        click(find(activity.searchRecyclerView, R.id.cv_row_videoList, new ArrayList<>()).get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HDMXPlayerPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals("main_search", next.getStringExtra("FROM"));
        assertEquals(b.getAbsolutePath(), next.getStringExtra("video_url_search"));
        click(activity.findViewById(R.id.img_tbMainSearch_back));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tbMainSearch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tbMain).getVisibility());
        assertEquals(View.VISIBLE, activity.mainRecyclerView.getVisibility());
    }

    @Test
    public void lastPlayedBarShowsTheVideoAndOpensThePlayer() {
        videos();
        // The bar reads three preference strings: the played file's path, shown as its name
        // without extension, and the position and total, already formatted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("video_title", a.getAbsolutePath())
                .putString("video_duration", "00:05").putString("video_total", "00:10").commit();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, HDMXPlayerFloatingService.class);
        // Reports the floating service as running, so tapping the bar is expected to stop it
        // before starting the full player.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        HDMXPlayerMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.playerLayout.getVisibility());
        assertEquals("a", activity.videoTitleView.getText().toString());
        assertEquals("00:05/00:10", activity.durationText.getText().toString());
        click(activity.playerLayout);
        assertEquals(HDMXPlayerFloatingService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(HDMXPlayerPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startDropsGoneVideosFromStoreAndPullRescans() {
        videos();
        VideoRepository repository = new VideoRepository(app);
        // One stored entry has its file and one names a file never written; opening the screen
        // must drop only the missing one.
        repository.updatePlayback(a.getAbsolutePath(), 1000, 10);
        repository.updatePlayback(new File(trip, "gone.mp4").getAbsolutePath(), 1000, 10);
        HDMXPlayerMainActivity activity = open();
        assertEquals(1, repository.getAllVideos().size());
        assertEquals(a.getAbsolutePath(), repository.getAllVideos().get(0).filePath);
        // The New folder appears only after the pull refresh below rescans.
        TestMedia.video(new File(trip.getParentFile(), "New"), "d.mp4");
        View srl = activity.findViewById(R.id.srl_main);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400 at x 50 on the refresh layout triggers its pull.
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
        idle();
        assertEquals(List.of("Trip", "Home", "New"), texts(activity.mainRecyclerView, R.id.tv_row_main_name));
    }

    @Test
    public void settingsRowsSaveTheirChoices() {
        HDMXPlayerMainActivity activity = open();
        menu(activity, R.id.action_main_settings);
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.rl_container_main);
        ListView list = fragment.settingsList;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Going by the keys each choice saves, rows 0 to 3 are the default action, screen
        // orientation, remember brightness and auto next.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The second item of the default dialog saves "start".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("start", prefs.getString("default", null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.tv_orDialog_automatic));
        assertEquals("automatic", prefs.getString("screen", null));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("remember_bright", false));
        assertEquals(app.getString(R.string.sett_saved), snack(activity));
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        button(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("next_auto_setting", true));
        // Back closes the fragment and also starts SecondMainActivity.
        click(fragment.getView().findViewById(R.id.img_back_settings));
        assertNull(activity.getFragmentManager().findFragmentById(R.id.rl_container_main));
        assertEquals(SecondMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sdCardPickerRefusesATreeThatIsNotACardRoot() {
        HDMXPlayerMainActivity activity = open();
        activity.openSdCardPicker();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A "primary:" tree is not the card's root, so nothing is saved, a snackbar asks for the
        // SD card and the picker starts again with request code 99.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:")));
        assertEquals("", new AppPreferences(app).getValidPath());
        assertEquals("Please select SDCARD", snack(activity));
        assertEquals(99, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void hidingTheLastFolderLeavesNoRow() {
        a = TestMedia.video(trip, "a.mp4");
        HDMXPlayerMainActivity activity = open();
        sheet(activity, 0, R.id.lv_hide_bottom_main);
        button(DialogInterface.BUTTON_POSITIVE);
        // One 17 ms frame lets the emptied list and the no-video text lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertEquals(View.VISIBLE, activity.noVideoText.getVisibility());
        assertTrue(find(activity.mainRecyclerView, R.id.cv_roe_main, new ArrayList<>()).isEmpty());
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardRenameAfterACancelledDeleteRenamesOnly() {
        videos();
        // No grant yet, so changes to card files go through the access hint dialogs.
        TestCard.install(false);
        HDMXPlayerMainActivity activity = open();
        sheet(activity, 0, R.id.lv_share_vList);
        button(DialogInterface.BUTTON_POSITIVE);
        // Cancelling the access hint abandons the delete, which is why a still exists at the end.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sdcard_hint_cancel));
        sheet(activity, 1, R.id.lv_bottomSheet_rename);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Family");
        button(DialogInterface.BUTTON_POSITIVE);
        // Yes starts the tree picker, and returning TestCard.TREE grants the card, after which the
        // rename shows on disk.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sdcard_hint_yes));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(TestCard.TREE));
        // After a restart the card's child lookups read the tree, so the kept grant reads too.
        assertTrue(app.getContentResolver().getPersistedUriPermissions().get(0).isReadPermission());
        assertTrue(new File(home.getParentFile(), "Family/c.mp4").exists());
        assertTrue(a.exists());
    }
}
