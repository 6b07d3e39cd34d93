/*
 * Serializes versioned objects into an android Parcel as a sequence of keyed fields and reads them
 * back by key. On write, setOutputField reserves a header, and the next setOutputField or
 * closeField goes back and fills in that field's length, so fields are written one after another
 * with at most one open at a time. On read, readField walks the headers forward from mNextRead,
 * using each stored length to jump to the next header, and stops when it meets the wanted key.
 * createSubParcel starts a nested reader or writer at the parcel's current position that shares
 * the parent's method and class caches.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.util.SparseIntArray;
import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Writes and reads numbered fields in a Parcel. Each field starts with an int length and an int
 * key, and the length counts both of those ints.
 */
public class VersionedParcelParcel extends VersionedParcel {

    public final Parcel mParcel;
    public final int mOffset;
    public final int mEnd;
    public final String mPrefix;
    /**
     * Maps each written key to the parcel position of its header; a repeated key keeps only its
     * latest position.
     */
    public final SparseIntArray mPositionLookup = new SparseIntArray();
    /**
     * Key of the field being written, or -1 while none has been opened.
     */
    public int mCurrentField = -1;
    public int mNextRead = 0;
    /**
     * Key of the last header read; -1 before the first header is consumed.
     */
    public int mFieldId = -1;

    /**
     * Covers the parcel from its current position to its data size, with an empty prefix and fresh
     * caches.
     */
    public VersionedParcelParcel(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(),
                "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    /**
     * start..end bounds this reader in the parcel. mNextRead is where the next field header will be read,
     * and it begins at start.
     */
    public VersionedParcelParcel(final Parcel parcel, final int start, final int end,
            final String indent, final ArrayMap<String, Method> readMethods,
            final ArrayMap<String, Method> writeMethods, final ArrayMap<String, Class> readClasses) {
        super(readMethods, writeMethods, readClasses);
        this.mParcel = parcel;
        this.mOffset = start;
        this.mEnd = end;
        this.mNextRead = start;
        this.mPrefix = indent;
    }

    @Override
    public void setOutputField(final int key) {

        // Closes the field that is still open before starting a new one, so each length is written
        // exactly once.
        closeField();

        // A field with no payload still gets a length of 8, the header alone.
        this.mCurrentField = key;
        // Remembers where this field begins so closeField() can come back and write its length there.
        this.mPositionLookup.put(key, this.mParcel.dataPosition());
        // placeholder for the field length, filled in by closeField()
        this.mParcel.writeInt(0);
        this.mParcel.writeInt(key);
    }

    @Override
    public void closeField() {
        // mCurrentField is -1 until the first setOutputField() call. Without this check there is no open field to close.
        if (this.mCurrentField >= 0) {
            // write the length of the open field at its start
            final int keyPos = this.mPositionLookup.get(this.mCurrentField);
            final int oldDataPos = this.mParcel.dataPosition();
            // The span runs from the header to the current position. For example, 8 header bytes
            // plus a 12-byte payload, starting at 100, ends at 120 and writes 20 at position 100.
            final int keyLength = oldDataPos - keyPos;
            this.mParcel.setDataPosition(keyPos);
            this.mParcel.writeInt(keyLength);
            this.mParcel.setDataPosition(oldDataPos);
        }
    }

    /**
     * The child starts at the parcel's current data position, indents its prefix by two spaces and
     * shares this parcel's caches.
     */
    @Override
    public VersionedParcel createSubParcel() {
        // mNextRead still equal to mOffset means no header has been read yet, so the child keeps the parent's
        // end. Otherwise the child ends at the next unread field.
        return new VersionedParcelParcel(this.mParcel, this.mParcel.dataPosition(),
                (this.mNextRead == this.mOffset) ? this.mEnd : this.mNextRead, this.mPrefix + "  ",
                this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readField(final int expectedKey) {

        // Moves forward field by field until the key is found, the stream ends, or the current key
        // sorts past the wanted one. Fields are never read backwards.
        while (true) {
            if (this.mNextRead < this.mEnd) {
                if (this.mFieldId == expectedKey) {
                    return true;
                }

                // Keys are compared as decimal strings, not as numbers.
                if (String.valueOf(this.mFieldId)
                        .compareTo(String.valueOf(expectedKey)) > 0) {
                    return false;
                }

                // Returns to the unread header, because reading the previous field's payload may
                // have left the data position anywhere.
                this.mParcel.setDataPosition(this.mNextRead);
                final int keyLength = this.mParcel.readInt();
                // After this read, mNextRead advances by keyLength; a header at 100 holding length
                // 20 moves it to 120, where the next header starts.
                this.mFieldId = this.mParcel.readInt();
                // Jumps over the whole field, because keyLength already includes the 8 header
                // bytes.
                this.mNextRead += keyLength;
            } else {
                // At the end of the range, only the last key read can still match.
                return this.mFieldId == expectedKey;
            }
        }
    }
}
