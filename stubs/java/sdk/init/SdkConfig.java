// Stand-in for the StartApp SDK's init state and argument checks.
package sdk.init;

public class SdkConfig {
    public boolean activated;

    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
