/*
 * Draws a ring split into two colored arcs by ratio: color1 is centered on the left at 180 degrees
 * and color2 on the right at 0 degrees. start runs a 700 ms animation in which draw grows both
 * arcs outward from their centers, tracking the remaining time and scheduling a redraw about every
 * 16 ms. When the time runs out, or setFinished is called, the finished branch draws the complete
 * split. setRatio only stores the share for the next draw.
 */
package ru.pelrorex.ui.views.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class PieDrawable extends Drawable implements Animatable {

    private final int color1;
    private final int color2;

    /**
     * The stroke width, used for the paint and also as the inset above and below the ring so the
     * stroke fits inside the canvas.
     */
    private final int pieWidth;

    private final Paint paint;

    private final RectF oval;

    private boolean running;
    private boolean finished;

    private float ratio;

    private long lastUptime;
    private int duration;

    private Runnable frame;

    public PieDrawable(int color1, int color2, int stroke) {
        this.color1 = color1;
        this.color2 = color2;

        pieWidth = stroke;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);

        oval = new RectF();

        frame = new Runnable() {
            @Override
            public void run() {
                invalidateSelf();
            }
        };
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setFinished() {
        finished = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // This local diameter hides the field: it is the canvas height minus the stroke on both
        // sides, so a height of 100 with a stroke of 10 gives 80.
        int pieWidth = height - 2 * this.pieWidth;

        // The circle is centered; with a width of 200 and the numbers above, the oval spans x 60
        // to 140 and y 10 to 90.
        int left = (width - pieWidth) / 2;
        int right = left + pieWidth;

        int top = (height - pieWidth) / 2;
        int bottom = top + pieWidth;

        oval.set(left, top, right, bottom);

        if(finished) {
            // sweep2 is color1's share and sweep1 is its start angle; for example, a ratio of 0.25
            // gives 90 degrees starting at 135, and color2 fills the remaining 270 degrees
            // starting at 225.
            float sweep2 = 360f * ratio;
            float sweep1 = 180f - sweep2 / 2;

            paint.setColor(color1);
            canvas.drawArc(oval, sweep1, sweep2, false, paint);

            paint.setColor(color2);
            canvas.drawArc(oval, sweep1 + sweep2, (360f - sweep2), false, paint);
        } else if(running) {
            long now = SystemClock.uptimeMillis();
            duration -= now - lastUptime;
            lastUptime = now;

            // On the last frame duration is clamped to 0, so the factor is exactly 1; setting
            // finished makes later draws use the static branch.
            if(duration > 0) {
                scheduleSelf(frame, now + 16L);
            } else {
                duration = 0;
                finished = true;
                running = false;
            }

            // Progress from 0 to 1; with 350 ms left the factor is 0.5, so at a ratio of 0.25,
            // color1 spans 45 degrees around 180 and color2 spans 135 degrees around 0.
            float factor = (float) (700 - duration) / 700;
            float sweep1 = 360f * ratio * factor;

            paint.setColor(color1);
            canvas.drawArc(oval, 180f - sweep1 / 2, sweep1, false, paint);

            float sweep2 = 360f * (1 - ratio) * factor;

            paint.setColor(color2);
            canvas.drawArc(oval, -sweep2 / 2, sweep2, false, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void start() {
        // Cancels any pending frame before restarting, so only one chain of frames runs at a time.
        if(running) {
            unscheduleSelf(frame);
        }

        running = true;
        finished = false;
        duration = 700;
        lastUptime = SystemClock.uptimeMillis();

        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(frame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
