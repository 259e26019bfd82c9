/*
 * Draws a two-sided match statistic bar: the left color grows from the left edge and the right
 * color from the right edge until they meet at the home share of the width. start runs a 700 ms
 * animation that draw drives itself, reducing the remaining time and scheduling a redraw about
 * every 16 ms. setFinished, or the end of that time, jumps straight to the final split. update
 * only stores the share, which the next draw uses.
 */
package ru.pelrorex.ui.views.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import ru.pelrorex.R;

public class MatchStatDrawable extends Drawable implements Animatable {

    private Paint paint;

    private int leftColor;
    private int rightColor;

    private boolean running;
    private boolean finished;

    /**
     * The home share of home plus away, from 0 to 1 when both counts are non-negative.
     */
    private float ratio;

    private long lastUptime;
    private int duration;

    /**
     * Posted through scheduleSelf to trigger the next draw, which is what keeps the animation
     * going.
     */
    private Runnable frame;

    public MatchStatDrawable(Resources res) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        frame = new Runnable() {
            @Override
            public void run() {
                invalidateSelf();
            }
        };

        leftColor = res.getColor(R.color.match_stat_left);
        rightColor = res.getColor(R.color.match_stat_right);
    }

    public void update(int home, int away) {
        ratio = (float)home / (home + away);
    }

    public void setFinished() {
        finished = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // When the bar is neither finished nor running, left is 0 and right is the width, so both
        // rectangles are empty and nothing shows.
        int left = 0;
        int right = width;

        if(finished) {
            // Both colors meet at one x; for example, a width of 300 with a ratio of 0.6 puts the
            // boundary at 180.
            left = (int)(width * ratio);
            right = left;
        } else if(running) {
            long now = SystemClock.uptimeMillis();
            // Reduces the remaining time by the real time since the last frame, so a late frame
            // skips ahead instead of slowing the animation.
            duration -= now - lastUptime;
            lastUptime = now;

            // Once the time runs out the state flips to finished, so later draws take the static
            // branch and no further frame is scheduled.
            if(duration < 0) {
                finished = true;
                running = false;
            } else {
                scheduleSelf(frame, now + 16L);
            }

            // Progress from 0 to 1; with 350 ms left the factor is 0.5, so at a width of 300 and a
            // ratio of 0.6, left is 90 and right is 300 x (1 - 0.4 x 0.5) = 240.
            float factor = duration > 0 ? (float) (700 - duration) / 700 : 1f;
            left = (int)(width * ratio * factor);
            right = (int)(width * (1 - (1 - ratio) * factor));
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

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void start() {
        // Cancels any pending frame before restarting, so two chains of frames are never scheduled
        // at once.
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
