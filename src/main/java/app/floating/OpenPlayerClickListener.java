/*
 * Moves playback from the floating window to the full screen player activity. It sets the static
 * openedFromPopup flag, releases the popup player, starts the activity with the "popUp" origin and
 * the current videoPosition as extras, and then stops the service.
 */
package app.floating;

import android.content.Intent;
import android.view.View;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayer;

public class OpenPlayerClickListener implements View.OnClickListener {

    public final HDMXPlayerFloatingService service;

    public OpenPlayerClickListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        HDMXPlayerFloatingService.openedFromPopup = true;
        service.releasePlayer();

        Intent playerIntent = new Intent(service.getApplicationContext(), HDMXPlayerPlayer.class);
        playerIntent.putExtra("FROM", "popUp");
        playerIntent.putExtra("video_position_service", service.videoPosition);
        // NEW_TASK is required because the activity is started from a service, which has no task
        // of its own.
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(playerIntent);
        service.stopSelf();
    }
}
