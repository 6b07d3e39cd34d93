// Stand-in for the mobile-ads SDK's settings manager: the process-wide setup state. Nothing is loaded.
package app.security;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public boolean initialized;
    public MobileAdsSettingService settingService;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public FallbackInitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void loadSettingService(Context context) {
        settingService = new MobileAdsSettingService();
    }

    public String getVersionString() {
        // Fixed in this stub; the SDK reports its own version.
        return "0.0.0";
    }
}
