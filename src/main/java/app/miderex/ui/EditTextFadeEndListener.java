/*
 * Hands the edit text's current content to its textEnteredListener when a fade animation ends; the
 * start and repeat callbacks do nothing, and so does the cancel callback.
 */
package app.miderex.ui;

import app.miderex.lock.EditTextAnimationTarget;

import android.animation.Animator;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * listener for end of fade animation
 * passes the edit text's current text to its text listener
 *
 */
public class EditTextFadeEndListener implements Animator.AnimatorListener {

    public final HDMXPlayerLockEditText editText;

    public EditTextFadeEndListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    /**
     * The textEnteredListener field must hold an EditTextAnimationTarget, otherwise this cast
     * throws ClassCastException when the fade finishes.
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
