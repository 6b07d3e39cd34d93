/*
 * Robolectric tests for the folder screen HDMXPlayerVideoList, which is opened with FROM set to
 * main_page and mName set to a folder name. Before each test, TestMedia writes two videos, a.mp4
 * and b.mp4, into a Trip folder and the storage permissions are granted. The tests then drive the
 * screen through row taps, long clicks, popup menus, the row bottom sheet and alert dialogs.
 * Helpers walk the view tree to find rows and names, and they advance the main looper so that
 * posted and delayed work runs before each assertion. The card tests run with the TestCard.Volume
 * shadow, answer the SD card hint and return a result to the document tree picker.
 */
package com.dorrofen.vdplayer.playerfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.floating.AppPreferences;
import app.model.VideoItem;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.TestCard;
import com.dorrofen.vdplayer.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerVideoListTest {
    /**
     * dir is the Trip folder. a and b are its videos, which appear as rows 0 and 1.
     */
    File dir, a, b;

    @Before
    public void setUp() {
        TestMedia.install();
        TestMedia.grant("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Trip");
        a = TestMedia.video(dir, "a.mp4");
        b = TestMedia.video(dir, "b.mp4");
    }

    HDMXPlayerVideoList open() {
        return open("Trip");
    }

    /**
     * Builds and sets up the screen for one folder name, then idles the main looper so that work
     * posted during setup has filled the rows before the test reads them.
     */
    HDMXPlayerVideoList open(String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HDMXPlayerVideoList.class)
                .putExtra("FROM", "main_page").putExtra("mName", folder);
        HDMXPlayerVideoList activity = Robolectric.buildActivity(HDMXPlayerVideoList.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main-looper clock forward by 1100 ms, which also runs tasks posted with a delay up
     * to that point. The hide and rename checks call this before they look at the files.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Depth-first walk that appends every view with the given id to out, parent before children,
     * so matches come back in child order.
     */
    static List<View> find(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    /**
     * Rows are found among the RecyclerView's current children, so i counts only bound rows, and
     * the indexes shift when a row disappears.
     */
    static View row(HDMXPlayerVideoList activity, int i) {
        return find(activity.recyclerView, R.id.cv_row_videoList, new ArrayList<>()).get(i);
    }

    /**
     * Reads the row names in row order from each row's name TextView.
     */
    static List<String> names(HDMXPlayerVideoList activity) {
        List<String> names = new ArrayList<>();
        for (View v : find(activity.recyclerView, R.id.tv_row_name_videoList, new ArrayList<>())) {
            names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    /**
     * The first row's card is a LinearLayout, and its orientation tells the two layouts apart:
     * HORIZONTAL for the list and VERTICAL for the grid.
     */
    static int orientation(HDMXPlayerVideoList activity) {
        return ((LinearLayout) row(activity, 0)).getOrientation();
    }

    static void click(Activity activity, int id) {
        Finger.tap(activity.findViewById(id));
    }

    /**
     * Picks an item of the most recently shown popup through performIdentifierAction, then idles
     * so the work it triggers runs.
     */
    static void menu(int id) {
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    // The row's menu button, then one option of the full-width bottom sheet it opens.
    static void sheet(HDMXPlayerVideoList activity, int row, int option) {
        Finger.tap(row(activity, row).findViewById(R.id.img_row_more_videoList));
        // The sheet is looked up by the tag bottom_view_video_list in the framework
        // getFragmentManager(), not a support manager.
        View sheet = activity.getFragmentManager().findFragmentByTag("bottom_view_video_list").getView();
        assertEquals(activity.getWindow().getDecorView().getWidth(), sheet.getRootView().getWidth()); // full width
        Finger.tap(sheet.findViewById(option));
    }

    /**
     * Presses the positive button of the latest alert dialog, then idles so the handler's posted
     * work runs.
     */
    static void ok() {
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True when v or any view under it is a TextView whose text equals the given text exactly.
     * contentEquals compares the characters of any CharSequence, so styled text matches too.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheFolderExistingVideosAsListOrGrid() {
        // c.mp4 goes into a sibling folder, and gone.mp4 is created and then deleted, so the rows
        // must list only the files that exist in Trip: a and b.
        TestMedia.video(new File(dir.getParentFile(), "Other"), "c.mp4");
        assertTrue(TestMedia.video(dir, "gone.mp4").delete());
        HDMXPlayerVideoList activity = open();
        assertEquals("Trip", text(activity, R.id.tv_toolbar));
        assertEquals(List.of("a.mp4", "b.mp4"), names(activity));
        assertEquals(LinearLayout.HORIZONTAL, orientation(activity));

        // Storing grid view 1 and reopening the screen switches the cards to VERTICAL while
        // keeping the same names.
        new AppPreferences(activity).setGridView(1);
        activity = open();
        assertEquals(List.of("a.mp4", "b.mp4"), names(activity));
        assertEquals(LinearLayout.VERTICAL, orientation(activity));
    }

    @Test
    public void toolbarIconSwitchesListAndGridAndSavesIt() {
        HDMXPlayerVideoList activity = open();
        // Each tap toggles the layout and stores grid_view: 1 after the first tap and 0 after the
        // second. Each getInt uses the opposite value as its default, so a missing key fails the
        // check.
        click(activity, R.id.img_toolbar);
        assertEquals(LinearLayout.VERTICAL, orientation(activity));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("grid_view", 0));
        click(activity, R.id.img_toolbar);
        assertEquals(LinearLayout.HORIZONTAL, orientation(activity));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("grid_view", 1));
    }

    @Test
    public void tappingARowPlaysItAfterTheAdFails() {
        HDMXPlayerVideoList activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The click starts nothing at once; the player intent appears only after the looper idles.
        row(activity, 1).performClick();
        assertNull(shadow.peekNextStartedActivity());
        idle();
        Intent player = shadow.getNextStartedActivity();
        assertEquals(HDMXPlayerPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("videoList", player.getStringExtra("FROM"));
        assertEquals(1, player.getIntExtra("video_position", -1));
        // The intent carries the whole folder list of two items, and position 1 points at b.
        ArrayList<VideoItem> list = player.getParcelableArrayListExtra("video_list");
        assertEquals(b.getPath(), list.get(1).videoPath);
        assertEquals(2, list.size());
    }

    @Test
    public void sheetHideLocksTheRowAfterConfirming() {
        HDMXPlayerVideoList activity = open();
        // Hide only asks first, so b still exists until the dialog is confirmed.
        sheet(activity, 1, R.id.lv_hide_bottom_main);
        assertTrue(b.exists());
        ok();
        // After the delay, b.mp4 is renamed to .b.mp4 and its row is gone. The stored private list
        // holds one item whose videoPath is the hidden file.
        later();
        File hidden = new File(dir, ".b.mp4");
        assertTrue(hidden.exists());
        assertFalse(b.exists());
        assertEquals(List.of("a.mp4"), names(activity));
        ArrayList<VideoItem> locked = new AppPreferences(activity).getPrivateVideos();
        assertEquals(1, locked.size());
        assertEquals(hidden.getPath(), locked.get(0).videoPath);
    }

    @Test
    public void sheetPropertiesRenameAndShareActOnTheTappedRow() {
        HDMXPlayerVideoList activity = open();
        // The expected date and size come from DateFormat.getDateInstance and
        // Formatter.formatFileSize, so they match whatever the locale formatting gives.
        sheet(activity, 1, R.id.lv_properties_main);
        assertEquals("b.mp4", activity.nameText.getText().toString());
        assertEquals(b.getAbsolutePath(), activity.locationText.getText().toString());
        assertEquals(DateFormat.getDateInstance().format(new Date(b.lastModified())), activity.dateText.getText().toString());
        assertEquals(Formatter.formatFileSize(activity, b.length()), activity.sizeText.getText().toString());

        // Share sends ACTION_SEND_MULTIPLE with one content Uri under the provider authority, and
        // the Uri's path ends with b's path.
        sheet(activity, 1, R.id.lv_share_vList);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("com.vdplayer.localvideo.hdmaxplayer.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith(b.getPath()));

        // The rename field is prefilled with the name without its extension, b. After holiday is
        // confirmed and the delay passes, b.mp4 becomes holiday.mp4 and a.mp4 is left alone.
        sheet(activity, 1, R.id.lv_bottomSheet_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("b", name.getText().toString());
        name.setText("holiday");
        ok();
        later();
        assertTrue(new File(dir, "holiday.mp4").exists());
        assertFalse(b.exists());
        assertTrue(a.exists());
    }

    @Test
    public void selectionCountsRowsShowsPropertiesAndCloses() {
        HDMXPlayerVideoList activity = open();
        // Select mode is entered from the toolbar popup. Asking for properties with nothing
        // selected shows the No Video Selected text.
        click(activity, R.id.img_toolbarList_more);
        menu(R.id.action_list_select);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_toolBarVideoList_actionMode).getVisibility());
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_properties);
        assertTrue(shows(activity.getWindow().getDecorView(), "No Video Selected"));

        Finger.tap(row(activity, 0));
        Finger.tap(row(activity, 1));
        // The label is matched exactly, including the two spaces before items.
        assertEquals("2  items selected", text(activity, R.id.tv_tbSelected));
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_properties);
        // With two rows selected, the properties show the count and the formatted sum of both file
        // lengths.
        assertEquals("2", activity.multiContainValue.getText().toString());
        assertEquals(Formatter.formatFileSize(activity, a.length() + b.length()), activity.multiSizeText.getText().toString());

        // Tapping row 0 again deselects it and leaves b, so the properties switch to the
        // single-file view and share sends one Uri.
        Finger.tap(row(activity, 0));
        assertEquals("1  items selected", text(activity, R.id.tv_tbSelected));
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_properties);
        assertEquals(View.VISIBLE, activity.singlePropsLayout.getVisibility());
        assertEquals("b.mp4", activity.nameText.getText().toString());
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_share);
        ArrayList<Uri> uris = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());

        // Closing select mode swaps back to the normal toolbar and empties selectedItems.
        click(activity, R.id.img_toolBarVideoList_actionClose);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_toolBarVideoList_actionMode).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_toolBarVideoList).getVisibility());
        assertTrue(activity.selectedItems.isEmpty());
    }

    @Test
    public void selectionDeletesAndHidesTheSelectedRows() {
        // A third file makes the rows a, b and c.
        File c = TestMedia.video(dir, "c.mp4");
        HDMXPlayerVideoList activity = open();
        // The long click enters select mode and the tap selects row 0. Delete then removes a.mp4
        // at once, with no dialog.
        row(activity, 0).performLongClick();
        idle();
        Finger.tap(row(activity, 0));
        click(activity, R.id.img_tbVideoList_actionDelete);
        assertFalse(a.exists());
        assertEquals(List.of("b.mp4", "c.mp4"), names(activity));

        // The rows are now b and c, so row 1 is c. Unlike delete, hide waits for the dialog and
        // the delay, then renames c to .c.mp4 and stores one private item.
        row(activity, 1).performLongClick();
        Finger.tap(row(activity, 1));
        click(activity, R.id.img_tbVideoList_hideMultiple);
        ok();
        later();
        assertTrue(new File(dir, ".c.mp4").exists());
        assertFalse(c.exists());
        assertEquals(List.of("b.mp4"), names(activity));
        assertEquals(1, new AppPreferences(activity).getPrivateVideos().size());
    }

    @Test
    public void backArrowAndSystemBackCloseTheScreen() {
        HDMXPlayerVideoList activity = open();
        // The toolbar back arrow and onBackPressed must each finish the activity, so a fresh
        // screen is opened for the second check.
        click(activity, R.id.img_tbList_back);
        assertTrue(activity.isFinishing());
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTreeThatIsNotACardRootReopensThePicker() {
        HDMXPlayerVideoList activity = open();
        // showSdcardHint is called directly, and its yes button is expected to start
        // ACTION_OPEN_DOCUMENT_TREE with REQUEST_CODE_SDCARD.
        activity.showSdcardHint();
        idle();
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sdcard_hint_yes));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HDMXPlayerVideoList.REQUEST_CODE_SDCARD, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());

        // The returned tree's document id is Movies inside the volume ABCD-1234, not the volume
        // itself. The screen must therefore start the picker again with the same request code and
        // keep the stored valid path equal to the empty string.
        Uri folder = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "ABCD-1234:Movies");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(folder));
        idle();
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HDMXPlayerVideoList.REQUEST_CODE_SDCARD, again.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, again.intent.getAction());
        assertEquals("", new AppPreferences(activity).getValidPath());
    }

    @Test
    public void shareSendsOnlyTheRowsSelectedNow() {
        HDMXPlayerVideoList activity = open();
        // The first share sends a alone. Then a is deselected and b is selected, so the second
        // share must hold only b and no Uri left over from the first share.
        row(activity, 0).performLongClick();
        Finger.tap(row(activity, 0));
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_share);
        Finger.tap(row(activity, 0));
        Finger.tap(row(activity, 1));
        click(activity, R.id.img_tbVideoList_actionMore);
        menu(R.id.action_list_action_share);
        ArrayList<Uri> uris = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).getPath().endsWith(b.getPath()));
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardDeleteCountsTheVideoAndDropsIt() {
        // With the card installed this way, delete needs no picker: it removes a.mp4 and shows the
        // 1 Video Is Deleted text.
        TestCard.install(true);
        HDMXPlayerVideoList activity = open();
        row(activity, 0).performLongClick();
        Finger.tap(row(activity, 0));
        click(activity, R.id.img_tbVideoList_actionDelete);
        assertFalse(a.exists());
        assertTrue(shows(activity.getWindow().getDecorView(), "1 Video Is Deleted"));
        // b is now the only row, at index 0, and a tap must start the player at position 0, so
        // positions follow the updated list.
        Finger.tap(row(activity, 0));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("video_position", -1));
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardHideThenATapPlaysTheTappedRow() {
        TestCard.install(true);
        HDMXPlayerVideoList activity = open();
        // The hidden file exists right after the dialog is confirmed, without the delay. Tapping
        // row 0, which is now b, must start the player at position 0.
        sheet(activity, 0, R.id.lv_hide_bottom_main);
        ok();
        assertTrue(new File(dir, ".a.mp4").exists());
        Finger.tap(row(activity, 0));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("video_position", -1));
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardRootVideoLocksAndTheGrantKeepsReading() {
        TestCard.install(false);
        // top.mp4 lies directly in TestCard.root, and the screen is opened on that folder's name.
        File top = TestMedia.video(TestCard.root, "top.mp4");
        HDMXPlayerVideoList activity = open(top.getParentFile().getName());
        // Confirming the hide brings up the SD card hint. Picking the card root lets the rename to
        // .top.mp4 finish and leaves a persisted read grant.
        sheet(activity, 0, R.id.lv_hide_bottom_main);
        ok();
        pickCardRoot(activity, R.id.tv_sdcard_hint_yes);
        assertTrue(new File(TestCard.root, ".top.mp4").exists());
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().get(0).isReadPermission());
    }

    /**
     * Taps the given button of the latest hint dialog. TestCard.TREE is returned only if that tap
     * started a picker, so a cancel button leaves nothing to answer.
     */
    static void pickCardRoot(HDMXPlayerVideoList activity, int button) {
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(button));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker != null) shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TestCard.TREE));
        idle();
    }

    // Selects both rows on the card with no tree granted yet and deletes them; button answers the SD card hint.
    HDMXPlayerVideoList deleteRowsOnCard(int button) {
        TestCard.install(false);
        HDMXPlayerVideoList activity = open();
        row(activity, 0).performLongClick();
        Finger.tap(row(activity, 0));
        Finger.tap(row(activity, 1));
        click(activity, R.id.img_tbVideoList_actionDelete);
        pickCardRoot(activity, button);
        return activity;
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardRenameAfterACancelledDeleteRenamesOnly() {
        // The delete is cancelled at the hint, and the rename of row 1 then asks for the card
        // again. Once the root is picked, only the rename runs: a survives and b becomes
        // second.mp4.
        HDMXPlayerVideoList activity = deleteRowsOnCard(R.id.tv_sdcard_hint_cancel);
        sheet(activity, 1, R.id.lv_bottomSheet_rename);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("second");
        ok();
        pickCardRoot(activity, R.id.tv_sdcard_hint_yes);
        assertTrue(a.exists());
        assertTrue(new File(dir, "second.mp4").exists());
    }

    @Test
    @Config(shadows = TestCard.Volume.class)
    public void cardDeleteResumedByThePickerThenATapPlaysTheTappedRow() {
        HDMXPlayerVideoList activity = deleteRowsOnCard(R.id.tv_sdcard_hint_yes);
        assertFalse(a.exists());
        assertTrue(b.exists()); // the picker resumes the first card delete only, and b's row stays
        // Closing select mode clears the selection, so the tap plays the row instead of toggling
        // it. The list that is sent holds only b, and the position points at b.
        click(activity, R.id.img_toolBarVideoList_actionClose);
        Finger.tap(row(activity, 0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        ArrayList<VideoItem> list = player.getParcelableArrayListExtra("video_list");
        assertEquals(b.getPath(), list.get(player.getIntExtra("video_position", -1)).videoPath);
        assertEquals(1, list.size());
    }
}
