/*
 * Shuts the floating player down by releasing the service's player first and then stopping the
 * service.
 */
package app.floating;

import android.view.View;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class CloseServiceClickListener implements View.OnClickListener {

    public final HDMXPlayerFloatingService service;

    public CloseServiceClickListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.releasePlayer();
        service.stopSelf();
    }
}
