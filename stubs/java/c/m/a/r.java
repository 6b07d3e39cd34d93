// Stand-in for androidx FragmentTransaction; c.m.a.a_2 implements it.
package c.m.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class r {

    /** Shared-element source and target names. */
    public ArrayList<String> o, p;

    /** Adds a fragment into a container. */
    public abstract r b(int containerId, Fragment fragment);

    /** Adds the transaction to the back stack. */
    public abstract r d(String name);

    /** Commits. */
    public abstract int e();
}
