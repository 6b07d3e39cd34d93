// Stand-in for material BottomSheetDialogFragment: a dialog fragment whose dialog sits at the bottom, full width.
package a.f.b.d.m;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class c_2 extends c.m.a.c_2 {

    @Override
    public Dialog b0(Bundle savedInstanceState) {
        Dialog dialog = super.b0(savedInstanceState);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
