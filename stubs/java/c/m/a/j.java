// Stand-in for androidx FragmentManager; c.m.a.k is the one implementation.
package c.m.a;

public abstract class j {
    /** Pops the back stack. */
    public abstract void c();
}
