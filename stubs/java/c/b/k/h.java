// Stand-in for androidx AppCompatActivity: an android.app.Activity with the framework fragment manager.
package c.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import c.m.a.j;
import c.m.a.k;

public class h extends Activity {

    /** The back-press dispatcher: a() pops a fragment, else finishes. */
    public final a_2 e = new a_2();
    private k fragments;

    public class a_2 {
        public void a() {
            if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        e.a();
    }

    public j s() {
        if (fragments == null) {
            fragments = new k(this);
        }
        return fragments;
    }

    public void A(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
