/*
 * Copies each animated float frame into the text size of the edit text's animatedCharPaint and
 * redraws, so the animated character resizes while the animator runs.
 */
package app.miderex.ui;

import android.animation.ValueAnimator;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener for text size animation
 * change text size to next value
 *
 */
public class TextSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final HDMXPlayerLockEditText editText;

    public TextSizeAnimatorListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        editText.animatedCharPaint.setTextSize(((Float) animation.getAnimatedValue()));
        editText.invalidate();
    }
}
