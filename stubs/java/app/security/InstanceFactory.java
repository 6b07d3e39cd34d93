// Stand-in for the dependency-injection library's factory type: hands out an instance.
package app.security;

public interface InstanceFactory {
    Object get();
}
