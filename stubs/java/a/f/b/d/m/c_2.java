// Stand-in for material BottomSheetDialogFragment: a dialog fragment whose dialog sits at the bottom, full width.
package a.f.b.d.m;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class c_2 extends c.m.a.c_2 {

    // After the content is set: setting it lays a floating window out at wrap_content again.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = a0.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
