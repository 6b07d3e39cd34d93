// Stand-in for androidx PopupMenu, handing on to android.widget.PopupMenu.
package c.b.q;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class p0 {

    public final Context a;
    public final Menu b;
    public final a_2 d;
    public b_2 e;
    final View anchor;
    final PopupMenu popup;

    public interface b_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    /** The popup helper: f() shows the menu, false when there is no anchor. */
    public class a_2 {
        public boolean f() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }

    public p0(Context context, View anchor) {
        this.a = context;
        this.anchor = anchor;
        this.popup = new PopupMenu(context, anchor);
        this.b = popup.getMenu();
        this.d = new a_2();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }
}
