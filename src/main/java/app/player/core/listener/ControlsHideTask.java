/*
 * Hides the player's controls layout and top bar, and hides the orientation button through the
 * static showButton helper. All three go together each time the task runs.
 */
package app.player.core.listener;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayer;

/**
 * Posted after a tap shows the controls: hides the controls, the top bar and the orientation button.
 */
public class ControlsHideTask implements Runnable {
    public final HDMXPlayerPlayer player;

    public ControlsHideTask(HDMXPlayerPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.controlsLayout.setVisibility(View.GONE);
        player.topBar.setVisibility(View.GONE);
        HDMXPlayerPlayer.showButton(player.orientationButton, View.GONE);
    }
}
