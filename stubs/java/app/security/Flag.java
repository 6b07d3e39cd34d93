// Stand-in for the mobile-ads SDK's feature flag: a value with its default.
package app.security;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
