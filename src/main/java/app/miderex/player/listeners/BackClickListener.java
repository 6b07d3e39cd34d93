/*
 * Routes the toolbar back arrow to onBackPressed, so whatever the activity does for system back
 * also runs for this button.
 */
package app.miderex.player.listeners;

import android.view.View;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The toolbar's back arrow: same as the system back. */
public class BackClickListener implements View.OnClickListener {
    public final HDMXPlayerVideoList activity;

    public BackClickListener(HDMXPlayerVideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
