// Stand-in for androidx DividerItemDecoration: the theme's list divider under (or beside) each row.
package c.r.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {

    public final Drawable a;
    public final int b;
    final Rect bounds = new Rect();

    public l(Context context, int orientation) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        a = array.getDrawable(0);
        array.recycle();
        b = orientation;
    }

    int size() {
        if (a == null) return 0;
        int s = b == RecyclerView.VERTICAL ? a.getIntrinsicHeight() : a.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (b == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size());
        else outRect.set(0, 0, size(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (a == null) return;
        int size = size();
        for (View item : parent.items) {
            parent.bounds(item, bounds);
            if (b == RecyclerView.VERTICAL) a.setBounds(0, bounds.bottom, parent.getWidth(), bounds.bottom + size);
            else a.setBounds(bounds.right, bounds.top, bounds.right + size, bounds.bottom);
            a.draw(canvas);
        }
    }
}
