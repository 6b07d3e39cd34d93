// Stand-in for the mobile-ads SDK's app-id holder.
package app.security;

import android.content.Context;

public class AppIdHolder {
    public static AppIdHolder instance;
    public String appId;

    public void setAppId(Context context, String appId) {
        this.appId = appId;
    }
}
