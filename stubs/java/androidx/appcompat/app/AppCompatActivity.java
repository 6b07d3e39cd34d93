// Stand-in for androidx AppCompatActivity: an android.app.Activity with the framework fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

public class AppCompatActivity extends Activity {

    /** The back-press dispatcher: onBackPressed() pops a fragment, else finishes. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();
    private FragmentManagerImpl fragments;

    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            // Unlike androidx, there are no callbacks, and this pops the framework
            // getFragmentManager() stack rather than the support manager.
            if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManagerImpl(this);
        }
        return fragments;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
