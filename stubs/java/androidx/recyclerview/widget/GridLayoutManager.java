// Stand-in for androidx GridLayoutManager: rows of spanCount cells, each row item taking mSpanSizeLookup.getSpanSize(position) cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    int spanCount;
    public SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context, RecyclerView.VERTICAL, false);
        this.spanCount = spanCount;
    }

    // The grid is rebuilt once the current layout pass ends.
    public void setSpanCount(int spanCount) {
        if (spanCount == this.spanCount) return;
        this.spanCount = spanCount;
        if (view != null) {
            view.removeCallbacks(view.rebuild);
            view.post(view.rebuild);
        }
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
