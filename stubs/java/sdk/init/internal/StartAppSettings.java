// Stand-in for the StartApp SDK's settings: keeps the application context.
package sdk.init.internal;

import android.content.Context;

public class StartAppSettings {
    public static final StartAppSettings instance = new StartAppSettings();
    public Context context;
}
