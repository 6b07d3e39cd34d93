// Stand-in for material BottomSheetDialogFragment: a dialog fragment whose dialog sits at the bottom, full width.
package com.google.android.material.bottomsheet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Unlike material's version, there is no swipe-to-dismiss or collapsed peek state.
 */
public class BottomSheetDialogFragment extends DialogFragment {

    // After the content is set: setting it lays a floating window out at wrap_content again.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
