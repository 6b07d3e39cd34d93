// Stand-in for the mobile-ads SDK's initialization listener.
package app.security;

import android.content.Context;

public class InitializationListener {
    public final MobileAdsSettingManager settingManager;
    public final Context context;

    public InitializationListener(MobileAdsSettingManager settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }
}
