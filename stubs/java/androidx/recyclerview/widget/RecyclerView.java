// Stand-in for androidx RecyclerView: a scrolling column showing every row of its adapter (list or grid), rebuilt on each data change and on a layout that finds the item count changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public boolean mHasFixedSize;
    final LinearLayout content;
    public final List<View> items = new ArrayList<>();
    final List<ItemDecoration> decorations = new ArrayList<>();
    Adapter<?> adapter;
    LayoutManager layout;
    final Runnable rebuild = new Runnable() {
        public void run() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(rebuild);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.views.add(rebuild);
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) layout.view = this;
        rebuild();
    }

    public void setItemViewCacheSize(int size) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        if (decorations.remove(decoration)) rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        content.removeAllViews();
        items.clear();
        if (adapter == null) return;
        Adapter a = adapter;
        GridLayoutManager grid = layout instanceof GridLayoutManager ? (GridLayoutManager) layout : null;
        int span = grid == null ? 1 : Math.max(1, grid.spanCount);
        LinearLayout row = null;
        int used = span;
        for (int i = 0; i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            View v = holder.itemView;
            ViewGroup.LayoutParams p = v.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams ? new LinearLayout.LayoutParams((MarginLayoutParams) p)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, p == null ? LayoutParams.WRAP_CONTENT : p.height);
            if (grid == null) {
                content.addView(v, lp);
            } else {
                int size = Math.min(span, Math.max(1, grid.mSpanSizeLookup.getSpanSize(i)));
                if (used + size > span) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    used = 0;
                }
                used += size;
                lp.width = 0;
                lp.weight = size;
                row.addView(v, lp);
            }
            items.add(v);
            Rect r = new Rect();
            for (ItemDecoration d : decorations) {
                Rect o = new Rect();
                d.getItemOffsets(o, v, this);
                r.left += o.left; r.top += o.top; r.right += o.right; r.bottom += o.bottom;
            }
            lp.setMargins(lp.leftMargin + r.left, lp.topMargin + r.top, lp.rightMargin + r.right, lp.bottomMargin + r.bottom);
            v.setLayoutParams(lp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As a RecyclerView does, a layout takes the adapter's item count again, notified or not.
        if (adapter != null && adapter.getItemCount() != items.size()) rebuild();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Bounds of a row's view in this view's content coordinates.
    public void bounds(View v, Rect out) {
        out.set(0, 0, v.getWidth(), v.getHeight());
        for (View p = v; p != this && p != null; p = (View) p.getParent()) out.offset(p.getLeft(), p.getTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration d : decorations) d.onDraw(canvas, this);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    // The adapter's data observers: notifyChanged() tells each view showing the adapter that the data changed.
    public static class AdapterDataObservable {
        final List<Runnable> views = new ArrayList<>();

        public void notifyChanged() {
            for (Runnable r : new ArrayList<>(views)) r.run();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;
    }
}
