package app.miderex.ui;

import android.animation.ValueAnimator;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener update alpha value of paint
 * set alpha to next value
 *
 */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final HDMXPlayerLockEditText editText;

    public AlphaUpdateListener(HDMXPlayerLockEditText editText) {
        this.editText = editText;
    }

    /**
     * The animator must yield Integers, ideally 0–255 for Paint alpha. Nothing is invalidated
     * here, so the change shows on the next draw.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        editText.animatedCharPaint.setAlpha((int) animation.getAnimatedValue());
    }
}
