// Stand-in for ExoPlayer's Util: the SDK level (a_5) and the user agent (L).
package a.f.b.a.i1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class c0 {
    public static final int a_5 = Build.VERSION.SDK_INT;

    public static String L(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
