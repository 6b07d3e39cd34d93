/*
 * Checks the gallery's folder list. Only image rows count, so the Movies video adds no folder.
 * Each row shows its folder name and image count, and tapping a row opens ImageDisplay with that
 * folder's name and its path ending in a separator.
 */
package com.dorrofen.vdplayer.gallary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsImageFoldersWithCountsAndOpensOne() {
        TestMedia.install();
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        TestMedia.image(new File(root, "Camera"), "a.jpg");
        TestMedia.image(new File(root, "Camera"), "b.jpg");
        File trips = new File(root, "Trips");
        TestMedia.image(trips, "c.jpg");
        TestMedia.video(new File(root, "Movies"), "d.mp4");

        MainActivity gallery = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two image folders: Camera with two images and Trips with one.
        assertEquals(2, gallery.recyclerView.items.size());
        assertEquals("Camera", ((TextView) gallery.recyclerView.items.get(0).findViewById(R.id.tv_row_main_name)).getText().toString());
        assertEquals("2", ((TextView) gallery.recyclerView.items.get(0).findViewById(R.id.tv_row_main_count)).getText().toString());
        assertEquals("1", ((TextView) gallery.recyclerView.items.get(1).findViewById(R.id.tv_row_main_count)).getText().toString());

        // Row 1 is Trips, the folder whose count reads 1 above.
        Finger.tap(gallery.recyclerView.items.get(1));
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageDisplay.class.getName(), open.getComponent().getClassName());
        assertEquals("Trips", open.getStringExtra("folderName"));
        assertEquals(trips.getPath() + File.separator, open.getStringExtra("folderPath"));
    }
}
