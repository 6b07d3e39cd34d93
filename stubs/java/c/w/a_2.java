// Stand-in for androidx VersionedParcel, the base of c.w.b_2 (fields in a Parcel).
package c.w;

import java.lang.reflect.Method;

public abstract class a_2 {

    public final c.f.a_2<String, Method> a_5;
    public final c.f.a_2<String, Method> b;
    public final c.f.a_2<String, Class> c;

    public a_2(c.f.a_2<String, Method> readMethods, c.f.a_2<String, Method> writeMethods,
               c.f.a_2<String, Class> readClasses) {
        this.a_5 = readMethods;
        this.b = writeMethods;
        this.c = readClasses;
    }

    /** Opens the field with this key for writing. */
    public abstract void l(int key);

    /** Closes the open field. */
    public abstract void a();

    /** A child parcel. */
    public abstract a_2 b();

    /** Reads on to the field with this key; false when it is not there. */
    public abstract boolean h(int key);
}
