// Stand-in for helpers merged from several libraries: ExoPlayer's factory and assertion, a not-null check, ad SDK logging.
package c.u;

import android.content.Context;
import android.util.Log;

import a.f.b.a.t0;

public final class u {
    private static final String TAG = "Ads";

    /** A new player. */
    public static t0 q0(Context context, a.f.b.a.f1.d_2 trackSelector) {
        return new t0(context);
    }

    public static void y(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T s(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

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
