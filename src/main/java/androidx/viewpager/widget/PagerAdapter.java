/*
 * Abstract base for a pager's data: subclasses supply the page count and handle destroyItem for a
 * page object at a position in a container.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.view.ViewGroup;

/**
 * Subclasses must implement both members. The constructor keeps no state.
 */
public abstract class PagerAdapter {

    public PagerAdapter() {
        new DataSetObservable();
    }

    public abstract int getCount();

    public abstract void destroyItem(final ViewGroup container,
                           final int position, final Object object);
}
