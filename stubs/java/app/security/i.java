// Stand-in for the mobile-ads SDK's feature flag: a value with its default.
package app.security;

public class i<T> {
    public final T a;

    public i(T a) {
        this.a = a;
    }
}
