/*
 * Records the floating view's measured width once, after its first layout pass, for
 * FullWidthToggleListener to restore.
 */
package app.floating;

import android.view.ViewTreeObserver;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class WidthMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HDMXPlayerFloatingService service;

    public WidthMeasureListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first means later layouts, such as the full width state, can't
        // overwrite the recorded width.
        service.floatingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        service.measuredWidth = service.floatingView.getMeasuredWidth();
    }
}
