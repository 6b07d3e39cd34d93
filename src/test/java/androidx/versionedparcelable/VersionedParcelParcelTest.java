/*
 * Checks that the field markers VersionedParcelParcel writes around plain Parcel writes can be
 * found again by id, skipping fields that come earlier, and that an id that was never written
 * reads as not found.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.versionedparcelable.VersionedParcelParcel;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelParcelTest {

    /**
     * Writes fields 1, 2 and 5, each opened by setOutputField before its value. closeField ends
     * the last one, and the position is rewound for reading.
     */
    private Parcel written() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        out.setOutputField(1);
        parcel.writeInt(11);
        out.setOutputField(2);
        parcel.writeString("two");
        out.setOutputField(5);
        parcel.writeLong(55L);
        out.closeField();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsWrittenAreFoundAgainByKey() {
        Parcel parcel = written();
        // closeField() wrote the first field's length: an 8-byte header and a 4-byte int
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(0);
        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        // Goes straight to field 2, past field 1, and the value is then read with the plain
        // Parcel.
        assertTrue(in.readField(2));
        assertEquals("two", parcel.readString());
        assertTrue(in.readField(5));
        assertEquals(55L, parcel.readLong());
        parcel.recycle();
    }

    @Test
    public void missingKeyIsNotFound() {
        Parcel parcel = written();
        // Id 3 falls between the written 2 and 5, so it is absent rather than out of range.
        assertFalse(new VersionedParcelParcel(parcel).readField(3));
        parcel.recycle();
    }
}
