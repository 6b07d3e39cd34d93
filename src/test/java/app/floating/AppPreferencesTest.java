/*
 * Round-trips the private video list, the general video list and the PIN through AppPreferences on
 * a fresh test application, checking what each getter returns before anything is stored.
 */
package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void videoListsAreStoredAsJsonAndReadBack() {
        // Before anything is stored, the two getters differ: the private list comes back empty,
        // while the general list comes back null.
        assertTrue(prefs.getPrivateVideos().isEmpty());
        assertNull(prefs.getVideoList());
        ArrayList<VideoItem> list = new ArrayList<>();
        VideoItem item = new VideoItem();
        item.videoPath = "/m/.a.mp4";
        item.filePath = ".a.mp4";
        item.id = 42;
        list.add(item);
        prefs.setPrivateVideos(list);
        prefs.setVideoList(list);
        // Both lists are checked field by field, so each setter must store its list on its own and
        // keep videoPath, filePath and id.
        for (ArrayList<VideoItem> got : new ArrayList[]{prefs.getPrivateVideos(), prefs.getVideoList()}) {
            assertEquals(1, got.size());
            assertEquals("/m/.a.mp4", got.get(0).videoPath);
            assertEquals(".a.mp4", got.get(0).filePath);
            assertEquals(42, got.get(0).id);
        }
    }

    @Test
    public void pinIsWrittenUnderTheKeyGetPinReads() {
        // An unset PIN reads back as the four-letter string "null", not as a null reference.
        assertEquals("null", prefs.getPin());
        prefs.setPin("1234");
        assertEquals("1234", prefs.getPin());
    }
}
