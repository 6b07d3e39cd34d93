/*
 * Writes two VideoItems into an Intent, flattens it into a Parcel and reads it back. The result is
 * compared as JSON, so every field Gson can see must survive parcelling.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoItemTest {

    @Test
    public void listComesBackEqualThroughAParceledIntent() {
        ArrayList<VideoItem> list = new ArrayList<>();
        // Each item gets different values in every field, so a mix-up between fields or between
        // the two items changes the JSON.
        for (int i = 1; i <= 2; i++) {
            VideoItem item = new VideoItem();
            item.filePath = "/m/v" + i + ".mp4";
            item.videoPath = "/m/.v" + i + ".mp4";
            item.folderId = "f" + i;
            item.viewType = i;
            item.position = 1000L * i;
            item.size = 10 + i;
            item.id = 7 + i;
            list.add(item);
        }
        Parcel parcel = Parcel.obtain();
        new Intent().putParcelableArrayListExtra("videos", list).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // The extras need VideoItem's class loader to rebuild the custom Parcelable items.
        back.setExtrasClassLoader(VideoItem.class.getClassLoader());
        ArrayList<VideoItem> got = back.getParcelableArrayListExtra("videos");
        // Comparing the Gson JSON of both lists checks every field without relying on VideoItem's
        // equals.
        assertEquals(new Gson().toJson(list), new Gson().toJson(got));
    }
}
