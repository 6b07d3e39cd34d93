// Stand-in for androidx ViewCompat, handing on to View.
package c.h.l;

import android.view.View;

public class n {
    public static String w(View view) {
        return view.getTransitionName();
    }

    /** The view's own onApplyWindowInsets. */
    public static w J(View view, w insets) {
        return new w(view.onApplyWindowInsets(insets.e));
    }

    /** dispatchApplyWindowInsets. */
    public static w e(View view, w insets) {
        return new w(view.dispatchApplyWindowInsets(insets.e));
    }
}
