// Stand-in for the mobile-ads SDK's settings manager: the process-wide setup state. Nothing is loaded.
package app.security;

import android.content.Context;

import a.f.b.c.a.o;

public class lk2 {
    private static lk2 instance;
    public final Object a_5 = new Object();
    public boolean c_4;
    public cj2 b;
    public final o e = new o();
    public mk2 f;

    public static synchronized lk2 c() {
        if (instance == null) {
            instance = new lk2();
        }
        return instance;
    }

    public void b(Context context) {
        b = new cj2();
    }

    public String a() {
        return "0.0.0";
    }
}
