/*
 * Replaces the EditText's own text, background and cursor with maxLength square boxes, drawing a
 * bullet in each filled one. onTextChanged starts value animators only when text grows, and their
 * listeners are built with this view and, where given, a box index. onDraw shifts bullet i down by
 * animatedValues[i] and draws the bullets from animatedFrom onward with animatedCharPaint, so the
 * animation state lives in these shared fields. Box colour shows the error, filled or empty state,
 * and every insertion clears the error.
 */
package com.dorrofen.vdplayer.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.miderex.ui.AlphaUpdateListener;
import app.miderex.ui.ArrayValueUpdateListener;
import app.miderex.ui.EditTextAnimationEndListener;
import app.miderex.ui.EditTextClickListener;
import app.miderex.ui.EditTextFadeEndListener;
import app.miderex.ui.EditTextLongClickListener;
import app.miderex.ui.TextSizeAnimatorListener;

import com.dorrofen.vdplayer.R;

/**
 * PIN field drawn as one box per digit (android:maxLength, 4 by default). A typed digit pops in,
 * a pasted block fades in; when the field is full the text goes to the listener at the animation's
 * end.
 */
public class HDMXPlayerLockEditText extends EditText {

    public interface OnPinEnteredListener {
        void onTextEntered(CharSequence text);
    }

    public Paint animatedCharPaint, charPaint, boxPaint;
    /**
     * Vertical offset in pixels added to each bullet's centred position; one entry per box,
     * starting at 0.
     */
    public float[] animatedValues;
    public OnPinEnteredListener textEnteredListener;
    public View.OnClickListener clickListener;
    /**
     * animatedFrom is the first index of the most recent insertion. Bullets at or after it are
     * drawn with animatedCharPaint, and the ones before it with charPaint.
     */
    public int maxLength, animatedFrom;
    public float space;
    public boolean isError;

    public HDMXPlayerLockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length comes from the android:maxLength attribute and defaults to 4 when the
        // attribute or the whole attribute set is absent. It sizes animatedValues and the number
        // of boxes.
        maxLength = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        animatedValues = new float[maxLength];
        // The gap between boxes is 12dp; for example, 36px at density 3, which makes the box
        // stroke 6px.
        space = 12 * getResources().getDisplayMetrics().density;
        charPaint = new Paint(getPaint());
        charPaint.setTextAlign(Paint.Align.CENTER);
        animatedCharPaint = new Paint(charPaint);
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(space / 6);
        setBackgroundResource(0);
        setCursorVisible(false);
        // Installed through super because the override below only stores a listener and never
        // installs it.
        super.setOnClickListener(new EditTextClickListener(this));
        setOnLongClickListener(new EditTextLongClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Outside click listeners are kept in clickListener instead of replacing the internal one.
        clickListener = listener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        textEnteredListener = listener;
    }

    public void setError(boolean error) {
        isError = error;
        invalidate();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before the paints exist.
        if (animatedValues == null || lengthAfter <= lengthBefore) {
            return;
        }
        setError(false);
        animatedFrom = start;
        boolean full = text.length() == maxLength;
        animatedCharPaint.setColor(getCurrentTextColor());
        // A single typed character drops from half the view height to 0 while its text size grows
        // from 1 to full, both over 200ms. The completion listener goes on the size animator only
        // when this character fills the field.
        if (lengthAfter - lengthBefore == 1) {
            ValueAnimator move = ValueAnimator.ofFloat(getHeight() / 2f, 0f);
            move.addUpdateListener(new ArrayValueUpdateListener(this, start));
            ValueAnimator size = ValueAnimator.ofFloat(1f, getPaint().getTextSize());
            size.addUpdateListener(new TextSizeAnimatorListener(this));
            if (full) {
                size.addListener(new EditTextAnimationEndListener(this));
            }
            move.setDuration(200).start();
            size.setDuration(200).start();
        } else {
            animatedCharPaint.setTextSize(getPaint().getTextSize());
            // Bounded by maxLength so that a paste longer than the field can't index past
            // animatedValues. For example, start 2 with 5 characters pasted and maxLength 4
            // animates boxes 2 and 3 only.
            for (int i = start; i < Math.min(start + lengthAfter, maxLength); i++) {
                ValueAnimator move = ValueAnimator.ofFloat(getHeight() / 2f, 0f);
                move.addUpdateListener(new ArrayValueUpdateListener(this, i));
                move.setDuration(300).start();
            }
            // A pasted block also fades from alpha 0 to 255 over 300ms, and the fade carries the
            // completion listener when the field is full.
            ValueAnimator fade = ValueAnimator.ofInt(0, 255);
            fade.addUpdateListener(new AlphaUpdateListener(this));
            if (full) {
                fade.addListener(new EditTextFadeEndListener(this));
            }
            fade.setDuration(300).start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each box is square, sized to fill the width after the gaps but no taller than the
        // height. Example: a width of 300, a gap of 36 and 4 boxes give (300-108)/4 = 48; with a
        // height of 40 the box becomes 40, and left is then offset by (300-160-108)/2 = 16 to
        // centre the row.
        float box = Math.min((width - space * (maxLength - 1)) / maxLength, height);
        float left = getPaddingLeft() + (width - box * maxLength - space * (maxLength - 1)) / 2;
        float top = getPaddingTop() + (height - box) / 2;
        int length = getText().length();
        charPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (box + space);
            boxPaint.setColor(getContext().getColor(isError ? R.color.pin_box_error : i < length ? R.color.pin_box_filled : R.color.pin_box));
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < length) {
                Paint paint = i >= animatedFrom ? animatedCharPaint : charPaint;
                // Subtracting half of descent plus ascent puts the bullet's vertical middle at the
                // box centre before the animated offset is added.
                canvas.drawText("\u2022", x + box / 2, top + box / 2 - (paint.descent() + paint.ascent()) / 2 + animatedValues[i], paint);
            }
        }
    }
}
