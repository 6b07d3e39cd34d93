// Stand-in for the mobile-ads SDK's flag registry.
package app.security;

import android.content.Context;

public class s {
    public static final i<Boolean> v2 = new i<>(true);

    public static void a(Context context) {
    }
}
