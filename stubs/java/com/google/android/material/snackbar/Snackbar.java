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
    public final FrameLayout view;
    // Whether an action is set.
    public boolean hasAction;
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
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        view.setClickable(true);
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.message.setText(text);
        view.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    // The activity's content view above the given view, else the outermost FrameLayout above it.
    static ViewGroup findParent(View view) {
        // Unlike material, which prefers a CoordinatorLayout ancestor, only the content
        // FrameLayout is sought.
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

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public View getView() {
        return view;
    }

    public void show() {
        showView();
    }

    /**
     * Appears and leaves at once, with no slide animation, unlike material.
     */
    public void showView() {
        if (shown != null && shown != this) shown.dismiss();
        shown = this;
        if (view.getParent() == null)
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.bringToFront();
        view.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
    }

    /**
     * No callbacks run on dismiss, unlike material's addCallback listeners.
     */
    public void dismiss() {
        view.removeCallbacks(hide);
        parent.removeView(view);
        if (shown == this) shown = null;
    }
}
