// Stand-in for androidx VersionedParcel, the base of VersionedParcelParcel (fields in a Parcel).
package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class VersionedParcel {

    public final ArrayMap<String, Method> mReadCache;
    public final ArrayMap<String, Method> mWriteCache;
    public final ArrayMap<String, Class> mParcelizerCache;

    public VersionedParcel(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Class> readClasses) {
        this.mReadCache = readMethods;
        this.mWriteCache = writeMethods;
        this.mParcelizerCache = readClasses;
    }

    /** Opens the field with this key for writing. */
    public abstract void setOutputField(int fieldId);

    /** Closes the open field. */
    public abstract void closeField();

    /** A child parcel. */
    public abstract VersionedParcel createSubParcel();

    /** Reads on to the field with this key; false when it is not there. */
    public abstract boolean readField(int fieldId);
}
