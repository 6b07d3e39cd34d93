// Stand-in for androidx BackStackRecord: a transaction of a FragmentManagerImpl, handed on to android.app.FragmentTransaction.
package androidx.fragment.app;

import android.view.View;

public class BackStackRecord extends FragmentTransaction {

    final FragmentManagerImpl manager;
    final android.app.FragmentTransaction transaction;

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
        this.transaction = manager.fragmentManager.beginTransaction();
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    @Override
    public int commit() {
        if (mSharedElementSourceNames != null) {
            for (int i = 0; i < mSharedElementSourceNames.size(); i++) {
                View source = new View(manager.activity);
                source.setTransitionName(mSharedElementSourceNames.get(i));
                transaction.addSharedElement(source, mSharedElementTargetNames.get(i));
            }
        }
        return transaction.commit();
    }
}
