// Stand-in for the mobile-ads SDK's app-id holder.
package app.security;

import android.content.Context;

public class oa {
    public static oa b;
    public String a;

    public void b(Context context, String appId) {
        a = appId;
    }
}
