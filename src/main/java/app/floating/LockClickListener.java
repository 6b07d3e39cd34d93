package app.floating;

import android.view.View;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class LockClickListener implements View.OnClickListener {

    public final HDMXPlayerFloatingService service;

    public LockClickListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Acts only when a player exists and a0() returns false. It then calls U(true) and swaps
        // the buttons so only the lock button is visible.
        if (service.player != null && !service.player.a0()) {
            service.player.U(true);
            service.unlockButton.setVisibility(View.GONE);
            service.lockButton.setVisibility(View.VISIBLE);
        }
    }
}
