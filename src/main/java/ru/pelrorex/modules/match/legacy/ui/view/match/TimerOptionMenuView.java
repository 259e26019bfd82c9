/*
 * Draws a timer icon at the centre of a fixed-size view with a progress ring around it.
 * setProgress stores a value where each unit is 3.6 degrees, so 100 closes the circle, and redraws
 * only when the value changes. onSizeChanged places the icon and the ring's oval, and both must be
 * set before onDraw uses them.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.match.R;

public class TimerOptionMenuView extends View {

    private Drawable icon;
    private Paint paint;
    private RectF oval;
    private int viewSize;
    private int progress;
    private float arcWidth;
    public TimerOptionMenuView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        viewSize = getResources().getDimensionPixelSize(R.dimen.match_timer_view_size);
        // The stroke width is one dp in pixels.
        arcWidth = getResources().getDisplayMetrics().density;
        icon = ContextCompat.getDrawable(context, R.drawable.ic_menu_timer);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.accent));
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
        int iconLeft = (w / 2) - (icon.getIntrinsicWidth() / 2);
        int iconTop = (h / 2) - (icon.getIntrinsicHeight() / 2);
        icon.setBounds(iconLeft, iconTop, w - iconLeft, h - iconTop);

        // The ring sits halfway between the view edge and the icon. With w=48 and a 24px icon,
        // iconLeft is 12, so the oval runs from 6 to 42. It is then inset by half the stroke so
        // the line stays inside that box.
        int padding = iconLeft / 2;
        oval = new RectF(padding, padding, w - padding, h - padding);
        oval.inset(arcWidth / 2, arcWidth / 2);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        icon.draw(canvas);
        // The arc starts at 12 o'clock (-90 degrees) and runs clockwise. Progress 25 gives a
        // 90-degree quarter ring. It is drawn after the icon, so it is painted on top.
        canvas.drawArc(oval, -90, 3.6f * progress, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY);
        setMeasuredDimension(measureSpec, measureSpec);
    }
}
