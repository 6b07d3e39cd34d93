/*
 * Writes each animated float frame into one slot of the edit text's animatedValues array and
 * redraws, so several listeners, each with its own index, can animate separate entries at once.
 */
package app.miderex.ui;

import android.animation.ValueAnimator;

import com.dorrofen.vdplayer.util.HDMXPlayerLockEditText;

/**
 * Listener for array value updates
 * set animatable value to specified index and invalidate
 *
 */
public class ArrayValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final HDMXPlayerLockEditText editText;
    public final int index;

    public ArrayValueUpdateListener(HDMXPlayerLockEditText editText, int index) {
        this.editText = editText;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, for example one from ValueAnimator.ofFloat; an animator
        // yielding Integer values would throw ClassCastException here.
        editText.animatedValues[index] = ((Float) animation.getAnimatedValue());
        editText.invalidate();
    }
}
