/*
 * Draws a fixed-size round timer button: a centered icon with an accent-colored arc that grows
 * clockwise with the progress set by TimerController. The size and stroke width come from
 * resources and the display density. onSizeChanged computes the icon bounds and the arc rectangle,
 * which onDraw then uses.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mikepenz.materialize.R;

public class TimerView extends View {
    private Drawable icon;
    private Paint paint;
    private RectF oval;

    private int size;
    private float arcWidth;

    private int progress;

    public TimerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();

        size = res.getDimensionPixelSize(2131230919);
        // Stroke width of one dp, in pixels.
        arcWidth = getResources().getDisplayMetrics().density;
        icon = res.getDrawable(2130837971);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.accent));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
    }

    public void setProgress(int progress) {
        // Redraws only when the value changes, so 200 ms ticks that give the same percentage do
        // not invalidate the view.
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, a 48 px view with a 24 px icon gives padding 12 and icon bounds from 13,13
        // to 36,36.
        int hPadding = (w - icon.getIntrinsicWidth()) / 2;
        int vPadding = (h - icon.getIntrinsicHeight()) / 2;

        icon.setBounds(1 + hPadding, 1 + vPadding, w - hPadding, h - vPadding);
        oval = new RectF(0, 0, w, h);
        // Insetting by half the stroke keeps the whole stroke inside the view, for example by 1.5
        // px at density 3.
        oval.inset(arcWidth / 2, arcWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        icon.draw(canvas);

        // Progress 0..100 maps to a sweep of 0..360 degrees starting at the top
        float sweep = progress * 3.6f;
        // -90 degrees is the top of the circle, so a progress of 25 sweeps 90 degrees to the
        // right-hand side.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
