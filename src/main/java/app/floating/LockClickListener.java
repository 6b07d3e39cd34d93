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
        // the buttons so only the pause button is visible.
        if (service.player != null && !service.player.getPlayWhenReady()) {
            service.player.setPlayWhenReady(true);
            service.playButton.setVisibility(View.GONE);
            service.pauseButton.setVisibility(View.VISIBLE);
        }
    }
}
