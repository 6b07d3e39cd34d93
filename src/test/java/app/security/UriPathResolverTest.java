/*
 * Checks that UriPathResolver.getPath returns the file's path for a file URI and the registered
 * file's absolute path for a media-store video URI. It returns null for a null URI, a web URI, an
 * unknown content authority, and a media id with no row behind it.
 */
package app.security;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorrofen.vdplayer.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UriPathResolverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Id 1 is the id TestMedia gives the first registered video, as the first test relies on.
     */
    private final Uri mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);

    @Test
    public void pathOfFileAndMediaUris() {
        TestMedia.install();
        File f = TestMedia.video(new File(app.getExternalFilesDir(null), "Movies"), "clip.mp4");
        assertEquals(f.getPath(), UriPathResolver.getPath(app, Uri.fromFile(f)));
        // A file URI gives back the path as given, while the media URI gives the absolute path.
        assertEquals(f.getAbsolutePath(), UriPathResolver.getPath(app, mediaUri));
    }

    @Test
    public void nullWhenNoFileBehindTheUri() {
        assertNull(UriPathResolver.getPath(app, null));
        assertNull(UriPathResolver.getPath(app, Uri.parse("https://example.com/clip.mp4")));
        assertNull(UriPathResolver.getPath(app, Uri.parse("content://nowhere/clip/1")));
        // The provider now exists but holds no video, so row 1 is missing, which is different from
        // having no provider at all.
        TestMedia.install();
        assertNull(UriPathResolver.getPath(app, mediaUri));
    }
}
