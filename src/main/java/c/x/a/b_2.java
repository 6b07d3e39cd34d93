package c.x.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import c.h.l.l;
import c.h.l.n;
import c.h.l.w;

public class b_2 implements l {

    public final ViewPager b;
    public final Rect a;

    public b_2(final ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override
    public w a(final View view, final w original) {

        // The pager's own result is the starting point. The child results can only lower it.
        final w externalInsets = n.J(view, original);

        // When g() is true, the insets are passed back untouched and the children are not visited.
        if (externalInsets.g()) {
            return externalInsets;
        }

        // The rect is reset here on every call, so values from an earlier call never carry over.
        this.a.left = externalInsets.b();
        this.a.top = externalInsets.d();
        this.a.right = externalInsets.c();
        this.a.bottom = externalInsets.a();

        for (int i = 0, childCount = this.b.getChildCount(); i < childCount; ++i) {
            final View child = this.b.getChildAt(i);
            // Every child gets the pager's insets, not the reduced values.
            final w childInsets = n.e(child, externalInsets);

            // keep the smallest inset reported by any child
            this.a.left = Math.min(childInsets.b(), this.a.left);
            this.a.top = Math.min(childInsets.d(), this.a.top);
            this.a.right = Math.min(childInsets.c(), this.a.right);
            this.a.bottom = Math.min(childInsets.a(), this.a.bottom);
        }
        // The arguments are in left, top, right, bottom order. For example, pager left 24 with
        // children reporting 0 and 16 gives a left of 0.
        return externalInsets.h(this.a.left,
                this.a.top,
                this.a.right,
                this.a.bottom);
    }
}
