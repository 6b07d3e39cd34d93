// Stand-in for the StartApp SDK's preferences: opens its shared preferences file.
package sdk.init.util;

import android.content.Context;
import android.content.SharedPreferences;

public class StartAppPreferences {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("startapp_sdk", Context.MODE_PRIVATE);
    }
}
