// Stand-in for androidx DialogFragment: a Fragment whose view is shown in an android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;


public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    public Dialog mDialog;
    boolean dismissed;

    /** Shows this dialog, added to the manager under the tag. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        ((FragmentManagerImpl) manager).fragmentManager.beginTransaction().add(this, tag).commit();
    }

    /** Makes the dialog. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = onCreateDialog(savedInstanceState);
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        mDialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            dismissed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /** Dismisses the dialog (telling onDismiss unless it came from there) and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!fromOnDismiss) onDismiss(mDialog);
        }
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction t = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) t.commitAllowingStateLoss();
            else t.commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }
}
