// Stand-in for androidx AlertController: only its params (AlertParams), which AlertDialog.Builder turns into an android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike androidx, where AlertController also builds the dialog's views, this stub holds only
 * AlertParams.
 */
public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mOnClickListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified, mIsSingleChoice;
        public int mCheckedItem = -1;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
