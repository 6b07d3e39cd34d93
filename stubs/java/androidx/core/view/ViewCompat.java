// Stand-in for androidx ViewCompat, handing on to View.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.mInsets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.mInsets));
    }
}
