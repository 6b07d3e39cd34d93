// Stand-in for androidx BackStackRecord: a transaction of a c.m.a.k, handed on to android.app.FragmentTransaction.
package c.m.a;

import android.app.FragmentTransaction;
import android.view.View;

import androidx.fragment.app.Fragment;

public class a_2 extends r {

    final k manager;
    final FragmentTransaction t;

    public a_2(k manager) {
        this.manager = manager;
        this.t = manager.b.beginTransaction();
    }

    @Override
    public r b(int containerId, Fragment fragment) {
        t.add(containerId, fragment);
        return this;
    }

    @Override
    public r d(String name) {
        t.addToBackStack(name);
        return this;
    }

    @Override
    public int e() {
        if (o != null) {
            for (int i = 0; i < o.size(); i++) {
                View source = new View(manager.a);
                source.setTransitionName(o.get(i));
                t.addSharedElement(source, p.get(i));
            }
        }
        return t.commit();
    }
}
