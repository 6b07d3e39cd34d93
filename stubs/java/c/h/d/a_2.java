// Stand-in for androidx ActivityCompat: l() shouldShowRequestPermissionRationale, k() requestPermissions.
package c.h.d;

import android.app.Activity;

public class a_2 {
    public static boolean l(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
