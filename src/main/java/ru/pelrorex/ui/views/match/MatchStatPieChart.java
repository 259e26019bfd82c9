/*
 * Shows the split between two counts as a pie drawn by a PieDrawable background, with a percentage
 * label for each side and connector lines from the labels toward the pie. init reads the line
 * dimensions, inflates the labels and installs the drawable. scatter sets the ratio and the texts,
 * and setAnimate either starts the drawable's animation or marks it finished. dispatchDraw draws
 * the lines before the children, so the labels appear over them.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.graphics.PieDrawable;

public class MatchStatPieChart extends RelativeLayout {

    private TextView rightText;
    private TextView leftText;
    private int lineRectHeight;
    private int lineToPieOffset;
    private int lineToTextOffset;

    private Paint paint;

    public MatchStatPieChart(Context context) {
        super(context);
        init(context);
    }

    public MatchStatPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchStatPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();

        lineRectHeight = res.getDimensionPixelOffset(2131230920);
        lineToPieOffset = res.getDimensionPixelOffset(2131230921);
        lineToTextOffset = res.getDimensionPixelOffset(2131230922);

        inflate(context, 2130903400, this);
        leftText = Views.find(this, 2131427708);
        rightText = Views.find(this, 2131427710);

        PieDrawable drawable = new PieDrawable(
            res.getColor(2131624432),
            res.getColor(2131624430),
            res.getDimensionPixelOffset(2131230923));
        ViewCompat.setBackground(this, drawable);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(2131624050));
    }

    public void setAnimate(boolean animate) {
        // getBackground must still return the PieDrawable installed in init; a replaced background
        // makes these casts fail.
        PieDrawable drawable = (PieDrawable) getBackground();
        if (animate) {
            drawable.start();
        } else {
            drawable.setFinished();
        }
    }

    public void scatter(int leftValue, int rightValue) {
        // If both values are 0 there is no share to show, so the pie and labels are split evenly.
        float ratio = leftValue + rightValue == 0 ? 0.5f : 1f * leftValue / (leftValue + rightValue);
        PieDrawable drawable = (PieDrawable) getBackground();
        drawable.setRatio(ratio);

        // The left percentage is the share truncated, and the right one takes the rest, so the two
        // always sum to 100. For example, counts 2 and 1 give ratio 0.666, then 66 and 34.
        int leftPercents = (int) (ratio * 100);
        int rightPercents = 100 - leftPercents;
        leftText.setText(leftPercents + "%");
        rightText.setText(rightPercents + "%");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The lines aim at a square as wide as the canvas height and centred horizontally. For
        // example, width 600 and height 200 give sides at 200 and 400.
        int squareLeft = (width - height) / 2;
        int squareRight = squareLeft + height;

        // Both sides share one y just below the left label; the right side reuses it.
        int top = leftText.getBottom() + lineToTextOffset;
        int left = leftText.getRight();
        int right = leftText.getLeft();
        // Left side: an underline across the left label, then a diagonal from its right end, down
        // by lineRectHeight, to lineToPieOffset short of the square's left side.
        canvas.drawLine(right, top, left, top, paint);
        canvas.drawLine(left, top, squareLeft - lineToPieOffset, top + lineRectHeight, paint);

        left = rightText.getLeft();
        right = rightText.getRight();
        // Right side mirrors it: an underline across the right label, then a diagonal from its
        // left end to lineToPieOffset past the square's right side.
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, top, squareRight + lineToPieOffset, top + lineRectHeight, paint);

        // Calling super last draws the child labels over the lines; the pie background has already
        // been drawn before dispatchDraw runs.
        super.dispatchDraw(canvas);
    }

}
