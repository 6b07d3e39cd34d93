package c.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {

    private Parcel written() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.l(1);
        parcel.writeInt(11);
        out.l(2);
        parcel.writeString("two");
        out.l(5);
        parcel.writeLong(55L);
        out.a();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsWrittenAreFoundAgainByKey() {
        Parcel parcel = written();
        // a() wrote the first field's length: an 8-byte header and a 4-byte int
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.h(2));
        assertEquals("two", parcel.readString());
        assertTrue(in.h(5));
        assertEquals(55L, parcel.readLong());
        parcel.recycle();
    }

    @Test
    public void missingKeyIsNotFound() {
        Parcel parcel = written();
        assertFalse(new b_2(parcel).h(3));
        parcel.recycle();
    }
}
