/*
 * Item decoration that pads every grid cell equally on all four sides.
 */
package app.miderex.base.gallery.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same small gap on every side of each grid cell.
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ImageItemDecoration(Context context) {
        // Converts 2 dp to pixels once: a density of 3.0 gives 6 px. Neighboring cells each add
        // their own padding, so the gap between them is twice that.
        spacing = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
