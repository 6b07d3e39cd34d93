// Stand-in for androidx DialogFragment: a Fragment whose view is shown in an android.app.Dialog.
package c.m.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment implements DialogInterface.OnDismissListener {

    public Dialog a0;
    boolean dismissed;

    /** Shows this dialog, added to the manager under the tag. */
    public void c0(j manager, String tag) {
        dismissed = false;
        ((k) manager).b.beginTransaction().add(this, tag).commit();
    }

    /** Makes the dialog. */
    public Dialog b0(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a0 = b0(savedInstanceState);
        if (getView() != null) {
            a0.setContentView(getView());
        }
        a0.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (a0 != null) a0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (a0 != null) a0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a0 != null) {
            dismissed = true;
            a0.setOnDismissListener(null);
            a0.dismiss();
            a0 = null;
        }
    }

    /** Dismisses the dialog (telling onDismiss unless it came from there) and removes this fragment. */
    public void Z(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (a0 != null) {
            a0.setOnDismissListener(null);
            a0.dismiss();
            if (!fromOnDismiss) onDismiss(a0);
        }
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction t = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) t.commitAllowingStateLoss();
            else t.commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Z(true, true);
    }
}
