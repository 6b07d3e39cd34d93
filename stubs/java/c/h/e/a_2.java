// Stand-in for androidx ContextCompat's permission check: a() is checkSelfPermission.
package c.h.e;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
