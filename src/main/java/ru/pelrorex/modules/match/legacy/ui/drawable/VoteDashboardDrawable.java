/*
 * Draws a three-part horizontal vote bar for home, draw and guest. The segments grow from equal
 * thirds to widths proportional to the vote percentages as the completion given to
 * onAnimationFrame goes from 0 to 1. Once completion reaches 0.9, it adds percentage labels and,
 * for a non-zero userVote, a check mark. Final widths, label positions and check mark bounds are
 * computed on the first draw from the canvas size and reused afterwards, so setVotes must come
 * before that draw.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.match.R;

public class VoteDashboardDrawable extends Drawable {

    private final Drawable checkMarkDrawable;
    private final Paint paint;

    private final int homeColor;
    private final int drawColor;
    private final int guestColor;

    private final int minBarWidth;
    private final int padding;

    private final int titleColor;
    private float baseline;
    private final int drawablePadding;

    private int userVote;

    /**
     * Last value passed to onAnimationFrame: 0 shows equal thirds, 1 shows the final widths.
     */
    private float animationCompletion;
    // Проценты каждой части
    private final int[] values = new int[3];
    // Строки
    private String[] titles = new String[3];
    // Начальная ширина полосы хомы
    private int startBarWidth;
    // Конечная ширина полос хомы/драва/госта
    private int[] endBarWidths;
    // Позиция надписей по X
    private float[] titleX;
    /**
     * When set, draw uses a completion of 1 whatever animationCompletion holds.
     */
    private boolean finished;

    public VoteDashboardDrawable(Context context) {
        homeColor = ContextCompat.getColor(context, R.color.team_home);
        drawColor = ContextCompat.getColor(context, R.color.match_voting_draw);
        guestColor = ContextCompat.getColor(context, R.color.team_guest);
        titleColor = ContextCompat.getColor(context, R.color.text_black);

        Resources resources = context.getResources();
        paint = newPaint(resources.getDimensionPixelSize(R.dimen.vote_dashboard_text_size));
        checkMarkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark);

        minBarWidth = resources.getDimensionPixelOffset(R.dimen.vote_dashboard_min_bar_width);
        padding = resources.getDimensionPixelOffset(R.dimen.default_margin_hor);
        drawablePadding = resources.getDimensionPixelOffset(R.dimen.vote_dashboard_drawable_padding);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Values are percentages, and titles become strings such as "45%". A vote of 0 hides the check
     * mark; 1, 2 and 3 place it next to the home, guest or draw label.
     */
    public void setVotes(int home, int draw, int guest, int vote) {
        values[0] = home;
        values[1] = draw;
        values[2] = guest;
        userVote = vote;
        for (int i = 0; i < values.length; i++) {
            titles[i] = values[i] + "%";
        }
    }

    /**
     * The check mark bounds are set only in arrangeTitles, which runs once, so this only changes
     * whether the mark is drawn.
     */
    public void setUserVote(int vote) {
        userVote = vote;
    }

    public void onAnimationFrame(float completion) {
        animationCompletion = completion;
        invalidateSelf();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        draw(canvas, finished ? 1 : animationCompletion);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    private void draw(@NonNull Canvas canvas, float completion) {
        // Both caches are filled once from the first canvas, after which the width and the votes
        // no longer affect them.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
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
        // Each boundary is interpolated by completion: width 300, a start of 100 and a final home
        // width of 198 give a home edge at 149 when completion is 0.5.
        float homeRightBound = startBarWidth + (endBarWidths[0] - startBarWidth) * completion;
        canvas.drawRect(0, 0, homeRightBound, height, paint);
        paint.setColor(drawColor);
        float drawRightBound = homeRightBound + (startBarWidth  + (endBarWidths[1] - startBarWidth) * completion);
        canvas.drawRect(homeRightBound, 0, drawRightBound, height, paint);
        paint.setColor(guestColor);
        // The guest segment takes whatever remains up to the canvas width.
        canvas.drawRect(drawRightBound, 0, width, height, paint);

        if (completion >= 0.9f) {
            paint.setColor(titleColor);
            for (int i = 0; i < titles.length; i++) {
                canvas.drawText(titles[i], titleX[i], baseline, paint);
            }
            if (userVote != 0) {
                checkMarkDrawable.draw(canvas);
            }
        }
    }

    private Paint newPaint(float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        return paint;
    }

    /**
     * Balances a copy so that values keeps the raw percentages; no entry is fixed at the start.
     */
    private int[] buildBarWidths(int width) {
        int[] bars = values.clone();
        balance(bars, new boolean[bars.length], width, minBarWidth);
        return bars;
    }

    /**
     * The paint keeps its default left alignment, so each x is a left edge. The home label starts
     * at padding, the draw label is centred in its final segment, and the guest label ends at
     * width - padding.
     */
    private void arrangeTitles(int width, int height) {
        String[] titles = this.titles;
        Paint paint = this.paint;

        Paint.FontMetrics metrics = paint.getFontMetrics();

        // Centres the glyphs vertically on height / 2, where height / 2 is an integer division.
        baseline = height / 2 - (metrics.ascent + metrics.descent) / 2f;

        titleX[0] = padding;

        float drawWidth = paint.measureText(titles[1]);

        titleX[1] = endBarWidths[0] + (endBarWidths[1] - drawWidth) / 2;

        float guestWidth = paint.measureText(titles[2]);

        titleX[2] = width - padding - guestWidth;

        if (userVote != 0) {
            // Расчитываем позицию нашей галочки
            Drawable checkMarkDrawable = this.checkMarkDrawable;
            int drawableWidth = checkMarkDrawable.getIntrinsicWidth();
            int drawableHeight = checkMarkDrawable.getIntrinsicHeight();
            int drawableX = 0;
            switch (userVote) {
                case 1:
                    float left = titleX[0];
                    float homeWidth = paint.measureText(titles[0]);
                    drawableX = (int) (left + homeWidth + drawablePadding);
                    break;

                case 2:
                    drawableX = (int) titleX[2] - (drawablePadding + drawableWidth);
                    break;

                case 3:
                    // The draw label moves right by half of the check mark plus its padding, and
                    // the mark goes to the left of the label's old position, keeping the pair
                    // centred in the segment.
                    int drawableShift = (drawablePadding + drawableWidth) / 2;
                    float drawLeft = titleX[1];
                    titleX[1] += drawableShift;
                    drawableX = (int) drawLeft - drawableShift;
                    break;
            }
            // drawableY is the bottom of the check mark, so the mark is centred vertically.
            int drawableY = (height + drawableHeight) / 2;
            checkMarkDrawable.setBounds(
                    drawableX,
                    drawableY - drawableHeight,
                    drawableX + drawableWidth,
                    drawableY
            );
        }
    }

    /**
     * Scales values to add up to about target, raising any entry below minValue to minValue,
     * fixing it, and rebalancing the rest into the space left. With [70, 25, 5], target 300 and
     * min 30, the first pass gives 210, 75 and 30 (fixed), leaving 270. The second pass gives 198
     * and 71, which ends with 299 pixels after truncation. If the unfixed entries sum to zero,
     * every entry is set to target / size.
     */
    private static void balance(int[] values, boolean[] fixed, int target, int minValue) {
        int sum = sum(values, fixed);
        int size = values.length;
        if (sum == 0) {
            // Нечего распределять - просто возвращаем равномерное значение
            for (int i = 0; i < size; i++) {
                values[i] = target / size;
            }
            return;
        }
        int actualSum = target;
        for (int i = 0; i < size; i++) {
            if (!fixed[i]) { // Пересчитываем нефиксированные значения и проверяем минимальность
                int value = values[i] * target / sum;
                if (value < minValue) {
                    fixed[i] = true;
                    actualSum -= minValue;
                    value = minValue;
                }
                values[i] = value;
            }
        }
        if (actualSum != target) { // Что-то зафиксировалось, надо перебалансить еще
            balance(values, fixed, actualSum, minValue);
        }
    }


    /**
     * Adds only the entries whose exclude flag is false.
     */
    private static int sum(int[] array, boolean[] exclude) {
        int sum = 0;
        for (int i = 0; i < array.length; i++) {
            if (!exclude[i]) {
                sum += array[i];
            }
        }
        return sum;
    }

}
