// Stand-in for androidx AlertDialog and its Builder, built on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike androidx, where AlertDialog is itself a Dialog, this stub only wraps a framework
 * android.app.AlertDialog.
 */
public class AlertDialog {

    public final android.app.AlertDialog dialog;

    public AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(int title) {
            P.mTitle = P.mContext.getText(title);
            return this;
        }

        public Builder setMessage(int message) {
            P.mMessage = P.mContext.getText(message);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getText(text), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(text);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            P.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Only the title, message, cancelable flag, the two buttons, items and view are passed on;
         * any other AlertParams settings are dropped.
         */
        public AlertDialog create() {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(P.mContext)
                    .setTitle(P.mTitle).setMessage(P.mMessage).setCancelable(P.mCancelable);
            if (P.mPositiveButtonText != null) b.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) b.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            if (P.mItems != null) {
                if (P.mIsSingleChoice) b.setSingleChoiceItems(P.mItems, P.mCheckedItem, P.mOnClickListener);
                else b.setItems(P.mItems, P.mOnClickListener);
            }
            if (P.mView != null) b.setView(P.mView);
            else if (P.mViewLayoutResId != 0) b.setView(P.mViewLayoutResId);
            return new AlertDialog(b.create());
        }
    }
}
