// Stand-in for androidx FragmentTransaction; BackStackRecord implements it.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {

    public ArrayList<String> mSharedElementSourceNames, mSharedElementTargetNames;

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract int commit();
}
