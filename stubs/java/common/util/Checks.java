// Stand-in for the dependency-injection library's precondition helper.
package common.util;

public final class Checks {
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
