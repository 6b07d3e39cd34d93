/*
 * Robolectric tests for the locked-video screen HDMXPlayerPrivateList. Each test first writes its
 * private list to AppPreferences, because the screen reads its rows from that list, and then
 * builds the activity. The tests drive the screen through Finger taps on rows and on bottom-sheet
 * options. They check the rows shown, the player intent that a row tap starts, unlocking, deleting
 * and the properties dialog. The last test plays a locked file in the floating popup service and
 * checks that doing so leaves the stored entry locked.
 */
package com.dorrofen.vdplayer.playerfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.floating.AppPreferences;
import app.model.VideoItem;
import app.player.ui.ListBottomSheet;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HDMXPlayerPrivateListTest {

    /**
     * Taps the row's more icon and returns the ListBottomSheet found under the tag
     * bottom_view_private. The row index counts recyclerView.items as they stand now, so the
     * indexes shift after a row is removed.
     */
    private ListBottomSheet openMenu(HDMXPlayerPrivateList screen, int row) {
        Finger.tap(screen.recyclerView.items.get(row).findViewById(R.id.img_row_more_videoList));
        return (ListBottomSheet) screen.getFragmentManager().findFragmentByTag("bottom_view_private");
    }

    @Test
    public void listsPlaysUnlocksDeletesAndShowsLockedVideos() throws IOException {
        // Three dot-prefixed files act as locked videos. For each, filePath holds the bare name
        // and videoPath holds the full path.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies");
        dir.mkdirs();
        ArrayList<VideoItem> locked = new ArrayList<>();
        for (String name : new String[]{".a.mp4", ".b.mp4", ".c.mp4"}) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writing 2048 bytes fixes the size the properties dialog must show later: 2048 B
                // in decimal kilobytes is 2.048, which displays as 2.05 kB.
                out.write(new byte[2048]);
            }
            VideoItem item = new VideoItem();
            item.filePath = name;
            item.videoPath = file.getPath();
            locked.add(item);
        }
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The list must be stored before the activity is built, because the rows come from it.
        prefs.setPrivateVideos(locked);

        HDMXPlayerPrivateList screen = Robolectric.buildActivity(HDMXPlayerPrivateList.class).setup().get();
        assertEquals(3, screen.recyclerView.items.size());
        // Rows keep the stored order, so index 1 is .b.mp4.
        assertEquals(".b.mp4", ((TextView) screen.recyclerView.items.get(1).findViewById(R.id.tv_row_name_videoList)).getText().toString());

        // Tapping row 1's card starts the player with the whole three-item list, the tapped index
        // 1 and FROM set to private_list.
        Finger.tap(screen.recyclerView.items.get(1).findViewById(R.id.cv_row_videoList));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(HDMXPlayerPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("private_list", play.getStringExtra("FROM"));
        assertEquals(1, play.getIntExtra("video_position_private", -1));
        assertEquals(3, play.<VideoItem>getParcelableArrayListExtra("video_list_private").size());

        // Unlocking row 1 renames .b.mp4 to b.mp4 in the same folder and removes it from both the
        // adapter and the stored list, which leaves a and c.
        Finger.tap(openMenu(screen, 1).unlockLayout);
        assertTrue(new File(dir, "b.mp4").exists());
        assertFalse(new File(dir, ".b.mp4").exists());
        assertEquals(2, screen.recyclerView.items.size());
        assertEquals(2, prefs.getPrivateVideos().size());

        // After the unlock the rows are .a.mp4 and .c.mp4, so row 0 is now .a.mp4. Delete removes
        // the file and its stored entry, which leaves only .c.mp4.
        Finger.tap(openMenu(screen, 0).deletePrivateLayout);
        assertFalse(new File(dir, ".a.mp4").exists());
        assertEquals(1, prefs.getPrivateVideos().size());
        assertEquals(".c.mp4", prefs.getPrivateVideos().get(0).filePath);

        // Row 0 is now .c.mp4. The date is only checked to be nonempty because its format is not
        // pinned here.
        Finger.tap(openMenu(screen, 0).propertiesPrivateLayout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(".c.mp4", ((TextView) dialog.findViewById(R.id.tv_propDialog_valueName)).getText().toString());
        assertEquals(new File(dir, ".c.mp4").getAbsolutePath(), ((TextView) dialog.findViewById(R.id.tv_propDialog_valueLocation)).getText().toString());
        assertEquals("2.05 kB", ((TextView) dialog.findViewById(R.id.tv_propDialog_valueSize)).getText().toString());
        assertFalse(((TextView) dialog.findViewById(R.id.tv_propDialog_valueDate)).getText().toString().isEmpty());
    }

    @Test
    public void popupOfALockedVideoPlaysTheFile() throws IOException {
        // One locked item, backed by a file made by HDMXPlayerPlayerTest.video.
        VideoItem item = new VideoItem();
        item.filePath = ".a.mp4";
        item.videoPath = HDMXPlayerPlayerTest.video(".a.mp4", 10000).getPath();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setPrivateVideos(new ArrayList<>(List.of(item)));
        HDMXPlayerPrivateList screen = Robolectric.buildActivity(HDMXPlayerPrivateList.class).setup().get();
        Finger.tap(screen.recyclerView.items.get(0).findViewById(R.id.cv_row_videoList));
        // HDMXPlayerPlayerTest.open turns the intent started by the row tap into a running player
        // activity.
        HDMXPlayerPlayer player = HDMXPlayerPlayerTest.open(shadowOf(screen).getNextStartedActivity());
        // Overlay permission is granted before the menu action is chosen, and the test then
        // expects that action to have started a service.
        ShadowSettings.setCanDrawOverlays(true);
        Finger.tap(player.moreButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu's listener is called directly with the action_others item instead of
        // tapping a view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_others));
        // The service is built from the exact intent the player started and given one start
        // command.
        HDMXPlayerFloatingService popup = Robolectric.buildService(HDMXPlayerFloatingService.class,
                shadowOf(player).getNextStartedService()).create().startCommand(0, 1).get();
        // After 1000 ms the popup's position must be at least 900, so the locked file plays. Its
        // stored entry still has the dot name, so playing it in the popup does not unlock it.
        HDMXPlayerPlayerTest.run(1000);
        assertTrue(popup.player.getCurrentPosition() >= 900);
        assertEquals(".a.mp4", prefs.getPrivateVideos().get(0).filePath);
    }
}
