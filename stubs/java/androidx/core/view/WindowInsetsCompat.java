// Stand-in for androidx WindowInsetsCompat, wrapping android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {

    public final WindowInsets mInsets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mInsets = insets;
    }

    public boolean isConsumed() {
        return mInsets.isConsumed();
    }

    public int getSystemWindowInsetLeft() {
        return mInsets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return mInsets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return mInsets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return mInsets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(mInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
