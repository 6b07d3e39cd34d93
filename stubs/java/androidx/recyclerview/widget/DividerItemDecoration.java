// Stand-in for androidx DividerItemDecoration: the theme's list divider under (or beside) each row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable mDivider;
    public final int mOrientation;
    final Rect bounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = array.getDrawable(0);
        array.recycle();
        mOrientation = orientation;
    }

    int size() {
        if (mDivider == null) return 0;
        int s = mOrientation == RecyclerView.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (mOrientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size());
        else outRect.set(0, 0, size(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (mDivider == null) return;
        int size = size();
        for (View item : parent.items) {
            parent.bounds(item, bounds);
            if (mOrientation == RecyclerView.VERTICAL) mDivider.setBounds(0, bounds.bottom, parent.getWidth(), bounds.bottom + size);
            else mDivider.setBounds(bounds.right, bounds.top, bounds.right + size, bounds.bottom);
            mDivider.draw(canvas);
        }
    }
}
