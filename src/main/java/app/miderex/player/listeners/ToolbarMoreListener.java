/*
 * Inherits ActionMoreListener's click handling unchanged, which calls showPopUp on the list
 * activity.
 */
package app.miderex.player.listeners;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;

/** The toolbar's more button: opens its menu (select), as ActionMoreListener does. */
public class ToolbarMoreListener extends ActionMoreListener {
    public ToolbarMoreListener(HDMXPlayerVideoList activity) {
        super(activity);
    }
}
