/*
 * Callback for folder and search rows; the position is the adapter index at bind time.
 */
package app.miderex.player.callback;

import android.view.View;

/**
 * Taps on a list row or on one of its views, with the row's position.
 */
public interface RowClickListener {
    void onRowClick(View view, int position);

    void onItemLongClick(View view, int position);
}
