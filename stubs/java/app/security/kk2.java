// Stand-in for the mobile-ads SDK's initialization listener.
package app.security;

import android.content.Context;

public class kk2 {
    public final lk2 a;
    public final Context b;

    public kk2(lk2 a, Context b) {
        this.a = a;
        this.b = b;
    }
}
