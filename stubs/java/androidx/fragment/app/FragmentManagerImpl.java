// Stand-in for androidx FragmentManagerImpl, handing on to the activity's android.app.FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManagerImpl extends FragmentManager {

    public final Activity activity;
    public final android.app.FragmentManager fragmentManager;

    public FragmentManagerImpl(Activity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getFragmentManager();
    }

    @Override
    public void popBackStack() {
        fragmentManager.popBackStack();
    }
}
