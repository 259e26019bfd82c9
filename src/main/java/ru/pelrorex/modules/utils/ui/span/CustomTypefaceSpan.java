/*
 * Applies one Typeface to the spanned text; updateDrawState and updateMeasureState both go through
 * apply, so text is measured with the same face it is drawn in.
 */
package ru.pelrorex.modules.utils.ui.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Only the typeface is set; size, colour and other paint settings stay as they are.
     */
    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
