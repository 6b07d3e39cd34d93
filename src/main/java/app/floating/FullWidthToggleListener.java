/*
 * Toggles the floating video window between the width recorded by WidthMeasureListener and full
 * screen width. The service's isFullWidth flag picks the direction and is flipped at the end. Each
 * branch resizes the window through the WindowManager, then the video view, then the content view,
 * and shows the controls only in the full width state.
 */
package app.floating;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class FullWidthToggleListener implements View.OnClickListener {

    public final HDMXPlayerFloatingService service;

    public FullWidthToggleListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Switch the floating window between its measured width and full screen width
        if (service.isFullWidth) {
            service.controlsLayout.setVisibility(View.GONE);
            service.windowParams.width = service.measuredWidth;
            // A view already added to the WindowManager ignores changes to windowParams until
            // updateViewLayout applies them.
            service.windowManager.updateViewLayout(service.floatingView, service.windowParams);

            ViewGroup.LayoutParams videoParams = service.videoView.getLayoutParams();
            videoParams.width = service.measuredWidth;
            service.videoView.setLayoutParams(videoParams);

            ViewGroup.LayoutParams contentParams = service.contentView.getLayoutParams();
            contentParams.width = service.measuredWidth;
            service.contentView.setLayoutParams(contentParams);

            service.isFullWidth = false;
        } else {
            service.controlsLayout.setVisibility(View.VISIBLE);
            // MATCH_PARENT makes the window span the screen width instead of a fixed pixel count.
            service.windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            service.windowManager.updateViewLayout(service.floatingView, service.windowParams);

            ViewGroup.LayoutParams videoParams = service.videoView.getLayoutParams();
            videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            service.videoView.setLayoutParams(videoParams);

            ViewGroup.LayoutParams contentParams = service.contentView.getLayoutParams();
            contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            service.contentView.setLayoutParams(contentParams);

            service.isFullWidth = true;
        }
    }
}
