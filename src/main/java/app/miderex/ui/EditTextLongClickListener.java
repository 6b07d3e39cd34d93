package app.miderex.ui;

import android.view.View;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener class for click long
 * change cursor position to last on long click
 *
 */
public class EditTextLongClickListener implements View.OnLongClickListener {

    public final HDMXPlayerLockEditText editText;

    public EditTextLongClickListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    /**
     * Returning true consumes the long press, so the default text-selection handling does not
     * follow.
     */
    @Override
    public boolean onLongClick(View v) {
        editText.setSelection(editText.getText().length());
        return true;
    }
}
