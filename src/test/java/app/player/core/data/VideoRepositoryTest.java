/*
 * Checks that VideoRepository.updatePlayback adds a row for a new path and updates the existing
 * row for a known path instead of adding a duplicate. It also checks that getAllVideos keeps
 * insertion order and that getVideo finds a row by id.
 */
package app.player.core.data;

import static org.junit.Assert.assertEquals;

import app.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoRepositoryTest {

    @Test
    public void playbackIsAddedThenUpdatedAndFoundById() {
        VideoRepository repository = new VideoRepository(RuntimeEnvironment.getApplication());
        repository.updatePlayback("/m/a.mp4", 1000, 10);
        repository.updatePlayback("/m/b.mp4", 2000, 20);
        // The second call for a.mp4 overwrites its position, 1000 becoming 5000, and its size, 10
        // becoming 50, so there are still two rows.
        repository.updatePlayback("/m/a.mp4", 5000, 50);
        ArrayList<VideoItem> all = repository.getAllVideos();
        assertEquals(2, all.size());
        VideoItem a = all.get(0);
        assertEquals("/m/a.mp4", a.filePath);
        assertEquals(5000, a.position);
        assertEquals(50, a.size);
        // The id comes from the listed row and is cast to int for getVideo.
        VideoItem b = repository.getVideo((int) all.get(1).id);
        assertEquals("/m/b.mp4", b.filePath);
        assertEquals(2000, b.position);
        assertEquals(20, b.size);
    }
}
