// Stand-in for androidx FragmentTransition: supportsTransition() tells whether fragment transitions are supported.
package androidx.fragment.app;

import android.os.Build;

public class FragmentTransition {
    public static boolean supportsTransition() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
