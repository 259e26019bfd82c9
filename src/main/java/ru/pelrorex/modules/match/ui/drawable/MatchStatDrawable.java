/*
 * Draws a split bar comparing home and guest values: home colour on the left, guest colour on the
 * right, meeting at ratio × width. start() animates both parts growing from the edges over about
 * 700 ms, rescheduling a frame every 16 ms. setFinished() shows the final split at once. Before
 * either is called, both rectangles are empty.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import ru.pelrorex.modules.match.R;

public class MatchStatDrawable extends Drawable implements Animatable {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;
    private int duration;
    private boolean running;
    private boolean finished;
    private int leftColor;
    private int rightColor;
    private long lastUptime;
    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public MatchStatDrawable(Resources resources) {
        leftColor = resources.getColor(R.color.team_home70);
        rightColor = resources.getColor(R.color.team_guest70);
    }

    public void update(int homeStat, int guestStat) {
        // Home share of the total, e.g. 3 and 1 give 0.75. It does not redraw by itself.
        ratio = 1f * homeStat / (homeStat + guestStat);
    }

    public void setFinished() {
        finished = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int left = 0;
        int right = width;

        // Both edges are placed at the split point, so each colour fills exactly its own side.
        if (finished) {
            left = (int) (width * ratio);
            right = left;
        } else if (running) {
            long uptime = SystemClock.uptimeMillis();
            duration = (int) (duration - (uptime - lastUptime));
            lastUptime = uptime;
            // A countdown of exactly 0 still schedules a frame. The animation ends on the
            // following draw, once the countdown is negative.
            if (duration >= 0) {
                scheduleSelf(frame, uptime + 16);
            } else {
                finished = true;
                running = false;
            }

            float p = 1f;
            // Once no time is left, p stays 1 so the last frame matches the finished layout.
            if (duration > 0) {
                p = (1f * (700 - duration)) / 700;
            }
            // The left edge grows from 0 and the right edge shrinks from width, both toward ratio
            // × width. With width 200, ratio 0.6 and p 0.5, left is 60 and right is 160.
            left = (int) (p * ratio * width);
            right = (int) ((1.0f - (1.0f - ratio) * p) * width);
        }

        paint.setColor(leftColor);
        canvas.drawRect(0, 0, left, height, paint);
        paint.setColor(rightColor);
        canvas.drawRect(right, 0, width, height, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void start() {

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
