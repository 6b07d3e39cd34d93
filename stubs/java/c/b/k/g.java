// Stand-in for androidx AlertDialog (g) and its Builder (g.a_2), built on android.app.AlertDialog.
package c.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class g {

    public final AlertDialog d;

    public g(AlertDialog dialog) {
        this.d = dialog;
    }

    public void show() {
        d.show();
    }

    public void dismiss() {
        d.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        d.setCancelable(cancelable);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public a_2 f(int title) {
            a.f = a.a_5.getText(title);
            return this;
        }

        public a_2 b(int message) {
            a.h = a.a_5.getText(message);
            return this;
        }

        public a_2 d(int text, DialogInterface.OnClickListener listener) {
            return e(a.a_5.getText(text), listener);
        }

        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public a_2 c(int text, DialogInterface.OnClickListener listener) {
            a.k = a.a_5.getText(text);
            a.l = listener;
            return this;
        }

        public a_2 g(View view) {
            a.u = view;
            a.t = 0;
            a.v = false;
            return this;
        }

        public g a() {
            AlertDialog.Builder b = new AlertDialog.Builder(a.a_5)
                    .setTitle(a.f).setMessage(a.h).setCancelable(a.m);
            if (a.i != null) b.setPositiveButton(a.i, a.j);
            if (a.k != null) b.setNegativeButton(a.k, a.l);
            if (a.q != null) {
                if (a.w) b.setSingleChoiceItems(a.q, a.x, a.s);
                else b.setItems(a.q, a.s);
            }
            if (a.u != null) b.setView(a.u);
            else if (a.t != 0) b.setView(a.t);
            return new g(b.create());
        }
    }
}
