/*
 * Custom view, always measured as a square of the countdown dimension, that draws a timer icon in
 * its centre and an accent-coloured arc around it. The arc starts at the top and sweeps clockwise
 * in proportion to progress, with 100 giving a full circle. onSizeChanged works out the icon
 * bounds and the arc oval, onDraw paints both, and setProgress redraws only when the value
 * changes.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.pelrorex.modules.match.R;

public class TimerView extends View {
    private int size;
    /**
     * Set to the display density, so the stroke is one dp wide in pixels.
     */
    private float arcWidth;

    private Drawable icon;
    private RectF oval;
    private Paint paint;
    /**
     * Each unit is 3.6 degrees of sweep, so 0 draws no arc and 100 draws a full circle.
     */
    private int progress;

    public TimerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        final Resources res = context.getResources();
        size = res.getDimensionPixelSize(R.dimen.match_online_countdown_size);
        arcWidth = getResources().getDisplayMetrics().density;

        icon = res.getDrawable(R.drawable.ic_menu_timer);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.accent));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
    }

    public void setProgress(int progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the icon. Example: w = 48 and an icon width of 24 give left = 12, so the bounds
        // run from 13 to 36.
        final int left  = (w - icon.getIntrinsicWidth())  / 2;
        final int top = (h - icon.getIntrinsicHeight()) / 2;
        icon.setBounds(left + 1, top + 1, w - left, h - top);

        oval = new RectF(0, 0, w, h);
        // Inset by half the stroke width so the whole stroke is drawn inside the view.
        oval.inset(arcWidth / 2.0f, arcWidth / 2.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        icon.draw(canvas);
        // -90 starts at twelve o'clock; progress 25 sweeps 90 degrees. false draws only the arc,
        // with no wedge to the centre.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always takes size by size.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }
}
