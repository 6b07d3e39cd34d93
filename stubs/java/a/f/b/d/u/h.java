// Stand-in for material's snackbar action click listener: runs the action, then dismisses the snackbar.
package a.f.b.d.u;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class h implements View.OnClickListener {

    public final Snackbar a;
    public final View.OnClickListener b;

    public h(Snackbar snackbar, View.OnClickListener listener) {
        a = snackbar;
        b = listener;
    }

    @Override
    public void onClick(View view) {
        b.onClick(view);
        a.dismiss();
    }
}
