// Stand-in for material Snackbar: a bar of text (and an optional action) shown at the bottom of the activity's content for a while.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    static Snackbar shown;

    // The bar's layout; its child 0 is the SnackbarContentLayout.
    public final FrameLayout c_4;
    // Whether an action is set.
    public boolean k;
    final ViewGroup parent;
    final int duration;
    final Runnable hide = new Runnable() {
        public void run() {
            dismiss();
        }
    };

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        c_4 = new FrameLayout(parent.getContext());
        c_4.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        c_4.setClickable(true);
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.message.setText(text);
        c_4.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    // The activity's content view above the given view, else the outermost FrameLayout above it.
    static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return (ViewGroup) v;
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        return fallback;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(findParent(view), text, duration);
    }

    public static Snackbar g(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public View getView() {
        return c_4;
    }

    public void show() {
        i();
    }

    public void i() {
        if (shown != null && shown != this) shown.dismiss();
        shown = this;
        if (c_4.getParent() == null)
            parent.addView(c_4, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        c_4.bringToFront();
        c_4.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) c_4.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
    }

    public void dismiss() {
        c_4.removeCallbacks(hide);
        parent.removeView(c_4);
        if (shown == this) shown = null;
    }
}
