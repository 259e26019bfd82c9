/*
 * Draws a horizontal bar split into three coloured segments for home, draw and guest. The segments
 * grow from equal thirds to widths proportional to the vote values, and the percentage labels and
 * an optional marker drawable are laid over them. setVotes stores the values and builds the label
 * strings. onAnimationFrame records progress and invalidates, and draw uses that progress, or 1
 * once setFinished(true) is called. Segment widths and label positions are computed on the first
 * draw from the canvas size and cached, so votes set after that first draw do not move them.
 * balance shares the width in proportion to the votes while keeping every segment at least
 * minBarWidth wide.
 */
package ru.pelrorex.ui.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class VoteDashboardDrawable extends Drawable {
    private final int homeColor;
    private final int drawColor;
    private final int guestColor;
    private final int titleColor;

    private final int padding;
    private final int drawablePadding;
    private final Drawable drawable;
    private final Paint paint;
    private final int minBarWidth;

    /**
     * Indexed home, draw, guest; titles holds the matching label strings at the same indices.
     */
    private int[] values = new int[3];
    /**
     * 0 means no marker; 1, 2 and 3 pick where arrangeTitles places the drawable.
     */
    private int userVote = 0;
    private String[] titles = new String[3];

    /**
     * Target pixel widths of the home, draw and guest segments; null until the first draw computes
     * them.
     */
    private int[] endBarWidths;
    /**
     * A third of the canvas width, the width the first two segments start from before the
     * animation runs.
     */
    private int startBarWidth;
    private float[] titleX;
    private float baseline;
    private float animationCompletion;
    /**
     * When true, draw ignores animationCompletion and renders the final layout.
     */
    private boolean finished;

    public VoteDashboardDrawable(Context context) {
        homeColor = ContextCompat.getColor(context, 2131624432);
        drawColor = ContextCompat.getColor(context, 2131624051);
        guestColor = ContextCompat.getColor(context, 2131624430);
        titleColor = ContextCompat.getColor(context, 2131624434);

        Resources res = context.getResources();
        paint = newPaint(res.getDimensionPixelSize(2131231065));
        drawable = ContextCompat.getDrawable(context, 2130837929);
        minBarWidth = res.getDimensionPixelOffset(2131231064);

        padding = res.getDimensionPixelOffset(2131230861);
        drawablePadding = res.getDimensionPixelOffset(2131231062);
    }

    public void setVotes(int home, int draw, int guest, int userVote) {
        values[0] = home;
        values[1] = draw;
        values[2] = guest;

        this.userVote = userVote;

        // A value of 45 becomes the label "45%".
        for (int i = 0; i < values.length; i++)
            titles[i] = values[i] + "%";
    }

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public void onAnimationFrame(float progress) {
        animationCompletion = progress;
        invalidateSelf();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, finished ? 1f : animationCompletion);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    private Paint newPaint(float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        return paint;
    }

    /**
     * The guest segment takes whatever is left up to the canvas width, so the three segments
     * together fill the canvas at any completion.
     */
    private void draw(Canvas canvas, float completion) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Computed only once per drawable, using the width of the first canvas it is drawn on.
        if (endBarWidths == null) {
            endBarWidths = buildBarWidths(width);
            startBarWidth = width / 3;
        }

        if (titleX == null) {
            titleX = new float[3];
            arrangeTitles(width, height);
        }

        Paint paint = this.paint;

        paint.setColor(homeColor);
        // Linear interpolation from a third to the target width. For example, with width 300,
        // start 100, target 180 and completion 0.5, x2 is 140.
        float x2 = startBarWidth + (endBarWidths[0] - startBarWidth) * completion;
        canvas.drawRect(0, 0, x2, height, paint);

        paint.setColor(drawColor);
        // The draw segment starts at x2 and interpolates its own width the same way, so it shifts
        // right as the home segment grows.
        float x = x2 + (startBarWidth + (endBarWidths[1] - startBarWidth) * completion);
        canvas.drawRect(x2, 0, x, height, paint);

        paint.setColor(guestColor);
        canvas.drawRect(x, 0, width, height, paint);

        // Labels and the marker appear only in the last tenth of the animation, once completion
        // reaches 0.9.
        if (completion >= 0.9f) {
            paint.setColor(titleColor);

            for (int i = 0; i < titles.length; i++)
                canvas.drawText(titles[i], titleX[i], baseline, paint);

            // The drawable's bounds are set in arrangeTitles, which positions it only if userVote
            // was non-zero at the first layout.
            if (userVote != 0)
                drawable.draw(canvas);
        }
    }

    private int[] buildBarWidths(int width) {
        // balance rewrites the array in place, so it works on a clone; the original vote values
        // stay intact for the labels.
        int[] values = this.values.clone();
        balance(values, new boolean[values.length], width, minBarWidth);
        return values;
    }

    private void arrangeTitles(int width, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the half height
        // centres the text vertically.
        this.baseline = height / 2 - (metrics.ascent + metrics.descent) / 2;

        titleX[0] = padding;

        float titleWidth = paint.measureText(titles[1]);
        // Centres the draw label inside the middle segment's final span.
        titleX[1] = endBarWidths[0] + (endBarWidths[1] - titleWidth) / 2;

        titleWidth = paint.measureText(titles[2]);
        titleX[2] = width - padding - titleWidth;

        if (userVote != 0) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            int left = 0;

            // Case 1 puts the marker after the home label and case 2 before the guest label. Case
            // 3 puts it before the draw label and shifts that label right by half the combined
            // width, keeping the pair centred. Any other non-zero value leaves left at 0.
            switch (userVote) {
                case 1: {
                    titleWidth = paint.measureText(titles[0]);
                    left = (int) (titleX[0] + titleWidth + drawablePadding);
                    break;
                }

                case 2: {
                    left = (int) titleX[2] - (drawablePadding + drawableWidth);
                    break;
                }

                case 3: {
                    int padding2 = (drawablePadding + drawableWidth) / 2;
                    left = (int) titleX[1] - padding2;
                    titleX[1] += padding2;
                    break;
                }
            }

            // Centres the marker vertically in the bar.
            int bottom = (height + drawableHeight) / 2;
            drawable.setBounds(left, bottom - drawableHeight, left + drawableWidth, bottom);
        }
    }

    /**
     * Scales every unskipped value to its share of sum. Any value that falls below min is fixed at
     * min and marked skipped, and the remaining width is shared again among the rest. Example with
     * values 2, 48, 50, sum 300 and min 30: the first pass gives 30 (fixed), 144 and 150. The
     * second pass shares 270 over a total of 294, giving 132 and 137. Integer division truncates,
     * so the total can fall a little short of sum.
     */
    private static void balance(int[] values, boolean[] skip, int sum, int min) {
        int totalSum = sum(values, skip);
        int length = values.length;

        // With nothing left to share, every entry gets an equal slice. For example, votes 0, 0, 0
        // over width 300 give 100 each.
        if (totalSum == 0) {
            for (int i = 0; i < length; i++)
                values[i] = sum / length;

            return;
        }

        int newSum = sum;

        for (int i = 0; i < length; ++i) {
            if (skip[i]) continue;

            int value = values[i] * sum / totalSum;

            if (value < min) {
                value = min;
                skip[i] = true;
                newSum -= min;
            }

            values[i] = value;
        }

        // Recursion continues only if this pass fixed another entry at min. Each call fixes at
        // least one more, so the depth is bounded by the array length.
        if (newSum != sum)
            balance(values, skip, newSum, min);
    }

    private static int sum(int[] values, boolean[] skip) {
        int result = 0;

        for (int i = 0; i < values.length; i++) {
            if (skip[i]) continue;
            result += values[i];
        }

        return result;
    }
}
