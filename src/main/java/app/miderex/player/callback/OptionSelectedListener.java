/*
 * Callback interface that the video list adapter calls with the tapped view and the row's
 * position.
 */
package app.miderex.player.callback;

import android.view.View;

/**
 * Row taps of the video list adapter: the row or its menu button, and a long press on a row.
 */
public interface OptionSelectedListener {
    void onRowClick(View view, int position);

    void onItemLongClick(View view, int position);
}
