/*
 * Draws an ImageSpan's drawable with its top at the line's font ascent rather than the span's
 * default alignment, ignoring the top and bottom bounds the layout passes in.
 */
package ru.pelrorex.modules.utils.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span aligned with the top of the line's text.
 */
public class TopImageSpan extends ImageSpan {

    public TopImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.save();
        // y is the baseline and ascent is negative, so y 40 with ascent -30 puts the drawable's
        // top at 10; save and restore keep this shift off later drawing.
        canvas.translate(x, y + fm.ascent);
        drawable.draw(canvas);
        canvas.restore();
    }
}
