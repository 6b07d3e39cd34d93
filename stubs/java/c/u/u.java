// Stand-in for the mobile-ads SDK's logging.
package c.u;

import android.util.Log;

public final class u {
    private static final String TAG = "Ads";

    public static void v3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void z3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void Q3(String message) {
        Log.i(TAG, message);
    }
}
