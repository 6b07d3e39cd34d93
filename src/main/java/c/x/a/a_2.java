package c.x.a;

import android.database.DataSetObservable;
import android.view.ViewGroup;

/**
 * Subclasses must implement both members. The constructor keeps no state.
 */
public abstract class a_2 {

    public a_2() {
        new DataSetObservable();
    }

    public abstract int b();

    public abstract void a(final ViewGroup container,
                           final int position, final Object object);
}
