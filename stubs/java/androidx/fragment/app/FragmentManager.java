// Stand-in for androidx FragmentManager; FragmentManagerImpl is the one implementation.
package androidx.fragment.app;

public abstract class FragmentManager {

    public abstract void popBackStack();
}
