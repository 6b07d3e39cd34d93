package app.miderex.ui;

import android.view.View;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener class for editText click
 * moves the cursor to the end and forwards the click to the edit text's own click listener
 */
public class EditTextClickListener implements View.OnClickListener {

    public final HDMXPlayerLockEditText editText;

    public EditTextClickListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    /**
     * The cursor is moved to the end before forwarding the click. When clickListener is null, only
     * the cursor move happens.
     */
    @Override
    public void onClick(View view) {

        editText.setSelection(editText.getText().length());

        View.OnClickListener listener = editText.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
