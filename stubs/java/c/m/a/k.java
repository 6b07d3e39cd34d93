// Stand-in for androidx FragmentManagerImpl, handing on to the activity's android.app.FragmentManager.
package c.m.a;

import android.app.Activity;
import android.app.FragmentManager;

public class k extends j {

    public final Activity a;
    public final FragmentManager b;

    public k(Activity activity) {
        this.a = activity;
        this.b = activity.getFragmentManager();
    }

    @Override
    public void c() {
        b.popBackStack();
    }
}
