// Stand-in for androidx SupportMenuInflater: the framework MenuInflater.
package c.b.p;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
