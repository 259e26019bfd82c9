/*
 * Draws a horizontal bar split between a home color on the left and a guest color on the right.
 * update() sets the split as the left share of two counts. start() animates both colors growing in
 * from the edges to the split point over 700 ms, with draw() rescheduling invalidation each frame.
 * setFinished(), or the end of the animation, shows the split directly.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;

public class MatchStatDrawable extends Drawable implements Animatable {

    private final static int ANIMATE_DURATION = 700;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean running;
    private boolean finished;

    private int duration;
    private long lastUptime;

    private float ratio;
    private int leftColor;
    private int rightColor;

    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public MatchStatDrawable(Resources resources) {
        this.leftColor = ResourcesCompat.getColor(resources, R.color.team_home70, null);
        this.rightColor = ResourcesCompat.getColor(resources, R.color.team_guest70, null);
    }

    public void update(int left, int right) {
        // Float division, so counts 3 and 2 give 0.6. When both counts are zero the result is NaN,
        // and the int casts in draw() turn width times NaN into 0.
        this.ratio = 1f * left / (left + right);
    }

    public void setFinished() {
        this.finished = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = canvas.getWidth(), height = canvas.getHeight();
        int left, right;
        if (finished) {
            left = right = (int) (width * ratio);
        } else if (running) {
            long now = SystemClock.uptimeMillis();
            // Remaining time drops by the real time since the last frame, so slow frames do not
            // stretch the animation.
            duration -= now - lastUptime;
            lastUptime = now;
            if (duration >= 0) {
                // Asks for another frame about 16 ms later while time remains. The frame runnable
                // only invalidates, which calls draw() again.
                scheduleSelf(frame, now + 16);
            } else {
                finished = true;
                running = false;
            }

            // Example: ratio 0.6, width 100 and 350 ms left give progress 0.5, so left reaches 30
            // and right starts at 80. At progress 1 both meet at 60.
            float progress = duration > 0 ? (ANIMATE_DURATION - duration) * 1f / ANIMATE_DURATION : 1f;
            right = (int) (width * (1f - (1f - ratio) * progress));
            left = (int) (ratio * progress * width);
        } else {
            // Before start(), or after stop() without finishing, the whole bar shows the guest
            // color.
            left = 0;
            right = width;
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
    public void setColorFilter(ColorFilter colorFilter) {
        /* empty */
    }

    @Override
    public void start() {
        // Cancels a pending frame so that a restart does not leave two callback chains running.
        if (running) {
            unscheduleSelf(frame);
        }
        running = true;
        finished = false;
        duration = ANIMATE_DURATION;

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

    @Override
    public int getOpacity() {
        return 0;
    }
}
