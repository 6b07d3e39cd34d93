package c.w;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Writes and reads numbered fields in a Parcel. Each field starts with an int length and an int
 * key, and the length counts both of those ints.
 */
public class b_2 extends a_2 {

    public final Parcel e;
    public final int f;
    public final int g;
    public final String h;
    public final SparseIntArray d = new SparseIntArray();
    public int i = -1;
    public int j = 0;
    public int k = -1;

    public b_2(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(),
                "", new c.f.a_2<>(), new c.f.a_2<>(), new c.f.a_2<>());
    }

    /**
     * start..end bounds this reader in the parcel. j is where the next field header will be read,
     * and it begins at start.
     */
    public b_2(final Parcel parcel, final int start, final int end,
            final String indent, final c.f.a_2<String, Method> readMethods,
            final c.f.a_2<String, Method> writeMethods, final c.f.a_2<String, Class> readClasses) {
        super(readMethods, writeMethods, readClasses);
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = start;
        this.h = indent;
    }

    @Override
    public void l(final int key) {

        // Closes the field that is still open before starting a new one, so each length is written
        // exactly once.
        a();

        this.i = key;
        // Remembers where this field begins so a() can come back and write its length there.
        this.d.put(key, this.e.dataPosition());
        // placeholder for the field length, filled in by a()
        this.e.writeInt(0);
        this.e.writeInt(key);
    }

    @Override
    public void a() {
        // i is -1 until the first l() call. Without this check there is no open field to close.
        if (this.i >= 0) {
            // write the length of the open field at its start
            final int keyPos = this.d.get(this.i);
            final int oldDataPos = this.e.dataPosition();
            // The span runs from the header to the current position. For example, 8 header bytes
            // plus a 12-byte payload, starting at 100, ends at 120 and writes 20 at position 100.
            final int keyLength = oldDataPos - keyPos;
            this.e.setDataPosition(keyPos);
            this.e.writeInt(keyLength);
            this.e.setDataPosition(oldDataPos);
        }
    }

    @Override
    public a_2 b() {
        // j still equal to f means no header has been read yet, so the child keeps the parent's
        // end. Otherwise the child ends at the next unread field.
        return new b_2(this.e, this.e.dataPosition(),
                (this.j == this.f) ? this.g : this.j, this.h + "  ",
                this.a_5, this.b, this.c);
    }

    @Override
    public boolean h(final int expectedKey) {

        // Moves forward field by field until the key is found, the stream ends, or the current key
        // sorts past the wanted one. Fields are never read backwards.
        final boolean R;

        while (true) {
            if (this.j < this.g) {
                if (this.k == expectedKey) {
                    return true;
                }

                // Keys are compared as decimal strings, not as numbers.
                if (String.valueOf(this.k)
                        .compareTo(String.valueOf(expectedKey)) > 0) {
                    return false;
                }

                this.e.setDataPosition(this.j);
                final int keyLength = this.e.readInt();
                this.k = this.e.readInt();
                // Jumps over the whole field, because keyLength already includes the 8 header
                // bytes.
                this.j += keyLength;
            } else {
                // At the end of the range, only the last key read can still match.
                R = (this.k == expectedKey);
                break;
            }
        }

        return R;
    }
}
