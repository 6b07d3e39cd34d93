package app.floating;

import android.view.View;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class UnlockClickListener implements View.OnClickListener {

    public final HDMXPlayerFloatingService service;

    public UnlockClickListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Acts only when a player exists and is playing. It then pauses it and swaps
        // the buttons so only the play button is visible.
        if (service.player != null && service.player.getPlayWhenReady()) {
            service.player.setPlayWhenReady(false);
            service.playButton.setVisibility(View.VISIBLE);
            service.pauseButton.setVisibility(View.GONE);
        }
    }
}
