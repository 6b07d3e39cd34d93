// Stand-in for androidx AlertController: only its params (b_2), which c.b.k.g.a_2 turns into an android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a_5;
        public CharSequence f, h, i, k;
        public DialogInterface.OnClickListener j, l, s;
        public boolean m = true;
        public CharSequence[] q;
        public int t;
        public View u;
        public boolean v, w;
        public int x = -1;

        public b_2(Context context) {
            a_5 = context;
        }
    }
}
