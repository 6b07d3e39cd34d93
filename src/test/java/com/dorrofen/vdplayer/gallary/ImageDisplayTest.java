package com.dorrofen.vdplayer.gallary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.miderex.base.gallery.fragment.ImageDetailFragment;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
public class ImageDisplayTest {
    File camera;

    @Before
    public void images() {
        TestMedia.install();
        camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Camera");
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg"}) {
            TestMedia.image(camera, name);
        }
        TestMedia.image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Empty2"), "e.jpg");
    }

    private ImageDisplay open(File folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDisplay.class)
                .putExtra("folderName", folder.getName()).putExtra("folderPath", folder.getPath() + File.separator);
        ImageDisplay display = Robolectric.buildActivity(ImageDisplay.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return display;
    }

    @Test
    public void showsFolderImagesNewestFirstInWidthFittedGrid() {
        ImageDisplay display = open(camera);
        assertEquals("Camera", display.folderNameView.getText().toString());
        assertEquals(4, display.recyclerView.items.size());
        assertEquals(new File(camera, "d.jpg").getPath(), display.images.get(0).path);
        assertEquals(new File(camera, "a.jpg").getPath(), display.images.get(3).path);
        // 400 px wide with 110 px columns: rows of 3 cells.
        assertEquals(3, ((ViewGroup) display.recyclerView.items.get(0).getParent()).getChildCount());
        assertEquals(1, ((ViewGroup) display.recyclerView.items.get(3).getParent()).getChildCount());

        ImageDisplay empty = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Empty"));
        assertTrue(empty.recyclerView.items.isEmpty());
    }

    @Test
    public void tappedImageOpensLargeAndBackReturnsToGrid() {
        ImageDisplay display = open(camera);
        Finger.tap(display.recyclerView.items.get(1));
        ImageDetailFragment detail = (ImageDetailFragment) display.getFragmentManager().findFragmentById(R.id.displayContainer);
        assertEquals(new File(camera, "c.jpg").getPath(), detail.images.get(detail.position).path);
        assertTrue(detail.imageView.isShown());

        display.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(display.getFragmentManager().findFragmentById(R.id.displayContainer));
        assertFalse(display.isFinishing());
        assertTrue(display.recyclerView.isShown());
    }
}
