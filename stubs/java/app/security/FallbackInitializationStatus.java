// Stand-in for the mobile-ads SDK's fallback initialization status.
package app.security;

public class FallbackInitializationStatus {
    public final MobileAdsSettingManager settingManager;

    public FallbackInitializationStatus(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
