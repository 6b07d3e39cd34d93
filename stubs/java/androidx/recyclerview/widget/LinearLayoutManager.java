// Stand-in for androidx LinearLayoutManager: rows one under another (RecyclerView lays them out).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
