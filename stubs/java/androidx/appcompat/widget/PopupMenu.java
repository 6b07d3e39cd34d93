// Stand-in for androidx PopupMenu, handing on to android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {

    public final Context mContext;
    public final Menu mMenu;
    public final MenuPopupHelper mPopup;
    public OnMenuItemClickListener mMenuItemClickListener;
    final View anchor;
    final android.widget.PopupMenu popup;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** The popup helper: tryShow() shows the menu, false when there is no anchor. */
    public class MenuPopupHelper {
        public boolean tryShow() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }

    public PopupMenu(Context context, View anchor) {
        this.mContext = context;
        this.anchor = anchor;
        // Unlike androidx, which uses its own MenuBuilder and popup, the menu and its window here
        // are a framework android.widget.PopupMenu.
        this.popup = new android.widget.PopupMenu(context, anchor);
        this.mMenu = popup.getMenu();
        this.mPopup = new MenuPopupHelper();
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
    }
}
