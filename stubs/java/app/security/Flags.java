// Stand-in for the mobile-ads SDK'Flags flag registry.
package app.security;

import android.content.Context;

public class Flags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>(true);

    public static void initialize(Context context) {
    }
}
