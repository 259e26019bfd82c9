/*
 * Draws a ring split into two colours by ratio, either in its final layout or as a 700 ms
 * animation where both arcs grow toward each other. start() resets a countdown, and each draw
 * subtracts elapsed uptime and schedules another frame about 16 ms ahead until time runs out.
 * setFinished() jumps straight to the final layout. Nothing is drawn while the drawable is neither
 * running nor finished.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class PieDrawable extends Drawable implements Animatable {

    private final Paint paint;
    private final int color1;
    private final int color2;
    private final RectF oval;
    private final int pieWidth;
    /**
     * Share of the ring in color1, meant to be 0..1. Setting it does not redraw, so call start()
     * or setFinished() afterwards.
     */
    private float ratio;
    private int duration;
    private boolean running;
    private boolean finished;
    private long lastUptime;
    /**
     * Posted through scheduleSelf, so each animation frame is just an invalidation that runs draw
     * again.
     */
    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public PieDrawable(int color1, int color2, int pieWidth) {
        this.color1 = color1;
        this.color2 = color2;
        this.pieWidth = pieWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pieWidth);
        oval = new RectF();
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
        // The diameter leaves stroke room above and below. Height 100 with pieWidth 10 gives an 80
        // px oval from y 10 to 90, centred horizontally.
        int size = height - pieWidth*2;
        int left = (width - size) / 2;
        int right = left + size;
        int top = (height - size) / 2;
        int bottom = top + size;
        oval.set(left, top, right, bottom);
        if (finished) {
            // Final layout, e.g. ratio 0.25: color1 spans 90 degrees from 135 to 225, centred on
            // the left (180), and color2 fills the other 270 degrees back round to 135.
            float angle = 360f * ratio;
            float start = 180f - angle / 2;
            paint.setColor(color1);
            canvas.drawArc(oval, start, angle, false, paint);
            paint.setColor(color2);
            canvas.drawArc(oval, start + angle, 360f - angle, false, paint);
        } else if (running) {
            long uptime = SystemClock.uptimeMillis();
            duration = (int) (duration - (uptime - lastUptime));
            lastUptime = uptime;
            if (duration > 0) {
                scheduleSelf(frame, uptime + 16);
            } else {
                duration = 0;
                finished = true;
                running = false;
            }
            // Progress 0..1 from the time left. At 350 ms p is 0.5, so ratio 0.25 gives a
            // 45-degree color1 arc centred on 180 and a 135-degree color2 arc centred on 0. The
            // two arcs meet exactly at p 1.
            float p = (1f * (700 - duration)) / 700;
            float angle = 360f * ratio * p;
            paint.setColor(color1);
            canvas.drawArc(oval, 180f - angle / 2, angle, false, paint);

            angle = 360f * (1 - ratio) * p;
            paint.setColor(color2);
            canvas.drawArc(oval, -angle / 2, angle, false, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void start() {
        // Drops the pending frame so a restart does not run two frame chains at once.
        if (running) {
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
