/*
 * Registers video files through TestMedia and checks that VideoLoader turns each one into a
 * VideoInfo carrying its absolute path, its parent folder's name and its id as a string, in the
 * order they were registered. A second test checks that, without TestMedia installed, the list is
 * left empty and no exception is thrown.
 */
package app.miderex.player.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.miderex.player.model.VideoInfo;

import com.dorrofen.vdplayer.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoLoaderTest {

    @Test
    public void scanGivesPathFolderAndIdOfEachVideo() {
        TestMedia.install();
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        // Two videos share Trip and one sits in Home, so the folder name must come from each
        // file's own parent.
        File a = TestMedia.video(new File(root, "Trip"), "a.mp4");
        TestMedia.video(new File(root, "Trip"), "b.mp4");
        File c = TestMedia.video(new File(root, "Home"), "c.mp4");
        ArrayList<VideoInfo> videos = new ArrayList<>();
        new VideoLoader().loadVideos(RuntimeEnvironment.getApplication(), videos);
        assertEquals(3, videos.size());
        assertEquals(a.getAbsolutePath(), videos.get(0).path);
        assertEquals("Trip", videos.get(0).folderName);
        assertEquals(c.getAbsolutePath(), videos.get(2).path);
        assertEquals("Home", videos.get(2).folderName);
        // The ids follow the order of registration: a is 1, b is 2, c is 3. They come back as
        // strings.
        assertEquals("1", videos.get(0).videoId);
        assertEquals("3", videos.get(2).videoId);
    }

    @Test
    public void noMediaProviderLeavesTheListEmpty() {
        ArrayList<VideoInfo> videos = new ArrayList<>();
        // No TestMedia.install here, so loadVideos must cope with having no media provider and add
        // nothing.
        new VideoLoader().loadVideos(RuntimeEnvironment.getApplication(), videos);
        assertTrue(videos.isEmpty());
    }
}
