// Stand-in for the StartApp SDK's config holder: keeps the application context.
package sdk.init.internal;

import android.content.Context;

public class StartAppConfigHolder {
    public static final StartAppConfigHolder instance = new StartAppConfigHolder();
    public Context context;
}
