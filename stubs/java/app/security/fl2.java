// Stand-in for the mobile-ads SDK's request configuration parcel.
package app.security;

import a.f.b.c.a.o;

public class fl2 {
    public final o a;

    public fl2(o a) {
        this.a = a;
    }
}
