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
        // Acts only when a player exists and is paused. It then starts playback and swaps
        // the buttons so only the lock button is visible.
        if (service.player != null && !service.player.getPlayWhenReady()) {
            service.player.setPlayWhenReady(true);
            service.unlockButton.setVisibility(View.GONE);
            service.lockButton.setVisibility(View.VISIBLE);
        }
    }
}
