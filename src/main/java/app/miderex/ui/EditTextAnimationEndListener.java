package app.miderex.ui;

import app.miderex.lock.EditTextAnimationTarget;

import android.animation.Animator;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener for the end of the text animation
 * passes the edit text's current text to its text listener
 *
 */
public class EditTextAnimationEndListener implements Animator.AnimatorListener {

    public final HDMXPlayerLockEditText editText;

    public EditTextAnimationEndListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    /**
     * Android also calls this after a cancel, so the text is passed on either way.
     * textEnteredListener must be an EditTextAnimationTarget; otherwise the cast throws.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((EditTextAnimationTarget) editText.textEnteredListener).onTextEntered(editText.getText());
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
