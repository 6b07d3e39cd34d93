// Stand-in for androidx GridLayoutManager: rows of spanCount cells, each row item taking L.d(position) cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    int spanCount;
    public c_2 L = new c_2() {
        @Override
        public int d(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context, RecyclerView.VERTICAL, false);
        this.spanCount = spanCount;
    }

    // setSpanCount: the grid is rebuilt once the current layout pass ends.
    public void I1(int spanCount) {
        if (spanCount == this.spanCount) return;
        this.spanCount = spanCount;
        if (view != null) {
            view.removeCallbacks(view.rebuild);
            view.post(view.rebuild);
        }
    }

    // SpanSizeLookup
    public abstract static class c_2 {
        public abstract int d(int position);
    }
}
