// Stand-in for androidx WindowInsetsCompat, wrapping android.view.WindowInsets.
package c.h.l;

import android.view.WindowInsets;

public class w {

    public final WindowInsets e;

    public w(WindowInsets insets) {
        this.e = insets;
    }

    public boolean g() {
        return e.isConsumed();
    }

    public int b() {
        return e.getSystemWindowInsetLeft();
    }

    public int d() {
        return e.getSystemWindowInsetTop();
    }

    public int c() {
        return e.getSystemWindowInsetRight();
    }

    public int a() {
        return e.getSystemWindowInsetBottom();
    }

    public w h(int left, int top, int right, int bottom) {
        return new w(e.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
