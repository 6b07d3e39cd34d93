// Stand-in for androidx FragmentTransition: q() tells whether fragment transitions are supported.
package c.m.a;

import android.os.Build;

public class w {
    public static boolean q() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
