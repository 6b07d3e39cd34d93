// Stand-in for androidx OnApplyWindowInsetsListener.
package c.h.l;

import android.view.View;

public interface l {
    w a(View view, w insets);
}
