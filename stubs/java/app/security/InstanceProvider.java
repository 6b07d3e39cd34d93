// Stand-in for the dependency-injection library's provider type: hands out a T.
package app.security;

public interface InstanceProvider<T> {
    T get();
}
