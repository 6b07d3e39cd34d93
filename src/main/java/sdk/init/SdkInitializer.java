/*
 * Compares a caller's required version with the built-in version string by major number only. On
 * the first matching call it sets up the shared components: a session controller with a Handler on
 * the calling thread's looper, the settings and config holders, and the preferences store, each
 * given the application context. Later matching calls return true without repeating that setup.
 */
package sdk.init;

import sdk.init.internal.StartAppConfigHolder;
import sdk.init.internal.StartAppComponentRegistry;
import sdk.init.internal.StartAppSettings;
import sdk.init.util.StartAppHandlerFactory;
import sdk.init.util.StartAppPreferences;
import sdk.init.session.StartAppSessionController;

import android.content.Context;
import android.os.Handler;

/**
 * Class used for initialization.
 */
public final class SdkInitializer {
    /**
     * Shared across calls; its activated flag keeps the component setup from running again while
     * it stays true.
     */
    public static SdkConfig config = new SdkConfig();

    // Activates once when the major version of the given version matches this library's version
    public static boolean initialize(String requiredSdkVersion, Context context) {
        boolean initializationComplete = false;
        Context applicationContext = context.getApplicationContext();
        SdkConfig sdkConfig = SdkInitializer.config;
        SdkConfig.checkNotEmpty(requiredSdkVersion);
        SdkConfig.checkNotNull(applicationContext, "Application Context cannot be null");
        SdkConfig.checkNotEmpty("1.2.0-Startapp");
        // The major number is the text before the first dot: "1.2.0-Startapp" splits into "1" and
        // "2.0-Startapp", which gives 1.
        int sdkMajorVersion = Integer.parseInt("1.2.0-Startapp".split("\\.", 2)[0]);
        SdkConfig.checkNotEmpty(requiredSdkVersion);
        // Example: "1.5" matches and returns true, while "2.0" returns false with no setup; a
        // version with no leading number, such as ".5", makes parseInt throw
        // NumberFormatException.
        if (sdkMajorVersion == Integer.parseInt(requiredSdkVersion.split("\\.", 2)[0])) {
            initializationComplete = true;
            if (!sdkConfig.activated) {
                sdkConfig.activated = true;
                StartAppComponentRegistry componentRegistry = StartAppComponentRegistry.getInstance();
                if (componentRegistry == null) {
                    throw null;
                }
                StartAppHandlerFactory handlerFactory = new StartAppHandlerFactory();
                componentRegistry.sessionController = new StartAppSessionController(new Handler(), applicationContext, handlerFactory, componentRegistry);
                // The holders keep the application context, not the caller's context, so they do
                // not hold on to an activity.
                StartAppSettings.instance.context = applicationContext.getApplicationContext();
                StartAppPreferences.init(applicationContext);
                StartAppConfigHolder.instance.context = applicationContext.getApplicationContext();
            }
        }
        return initializationComplete;
    }
}
