/*
 * Window-insets listener for a pager. It applies insets to the pager, hands the pager's insets to
 * every child, and returns the pager's result with each system-window side cut to the smallest
 * value the pager or any child reported. One rect, created with the listener, collects the running
 * minimum and is overwritten on each call, so each call must finish before the next one begins.
 */
package androidx.viewpager.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    /**
     * Scratch rect reused by every call to hold the running left, top, right and bottom minimum.
     */
    public final Rect mTempRect;

    public ViewPagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.mTempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat original) {

        // The pager's own result is the starting point. The child results can only lower it.
        final WindowInsetsCompat externalInsets = ViewCompat.onApplyWindowInsets(view, original);

        // Consumed insets are passed back untouched and the children are not visited.
        if (externalInsets.isConsumed()) {
            return externalInsets;
        }

        // The rect is reset here on every call, so values from an earlier call never carry over.
        this.mTempRect.left = externalInsets.getSystemWindowInsetLeft();
        this.mTempRect.top = externalInsets.getSystemWindowInsetTop();
        this.mTempRect.right = externalInsets.getSystemWindowInsetRight();
        this.mTempRect.bottom = externalInsets.getSystemWindowInsetBottom();

        // With no children the loop is skipped and the pager's own inset values come back
        // unchanged.
        for (int i = 0, childCount = this.pager.getChildCount(); i < childCount; ++i) {
            final View child = this.pager.getChildAt(i);
            // Every child gets the pager's insets, not the reduced values.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, externalInsets);

            // keep the smallest inset reported by any child
            this.mTempRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), this.mTempRect.left);
            this.mTempRect.top = Math.min(childInsets.getSystemWindowInsetTop(), this.mTempRect.top);
            this.mTempRect.right = Math.min(childInsets.getSystemWindowInsetRight(), this.mTempRect.right);
            this.mTempRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), this.mTempRect.bottom);
        }
        // The arguments are in left, top, right, bottom order. For example, pager left 24 with
        // children reporting 0 and 16 gives a left of 0.
        return externalInsets.replaceSystemWindowInsets(this.mTempRect.left,
                this.mTempRect.top,
                this.mTempRect.right,
                this.mTempRect.bottom);
    }
}
