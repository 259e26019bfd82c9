/*
 * Fills a horizontal rating bar. The accent colour covers the rated part from the left, and
 * divider-coloured lines along the top and bottom mark the unrated rest. setRating takes a
 * percentage and redraws immediately.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.pelrorex.modules.match.R;

public class MvpRatingDrawable extends Drawable {

    private final int borderColor;
    private final int bgColor;
    private final Paint paint;
    private final float density;
    private final float minWidth;
    private float rating;

    public MvpRatingDrawable(Context context) {
        borderColor = ContextCompat.getColor(context, R.color.divider);
        bgColor = ContextCompat.getColor(context, R.color.accent);
        density = context.getResources().getDisplayMetrics().density;
        // Converts 5 dp into pixels. At density 2 the bar is never narrower than 10 px, even for
        // rating 0.
        minWidth = MIN_WIDTH_IN_DP * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(density);
    }

    public void setRating(int rating) {
        // The input is a percentage, so 40 becomes 0.4.
        this.rating = rating / 100f;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Width 300 with rating 0.4 puts the filled edge at 120 px. Values below the minimum width
        // are raised to it, so a zero rating still shows a sliver.
        float x = Math.max(width * rating, minWidth);
        paint.setColor(borderColor);
        // border for rating
        canvas.drawLine(x, 0, width, 0, paint);
        canvas.drawLine(x, height, width, height, paint);

        paint.setColor(bgColor);
        // view the rating
        canvas.drawRect(0, 0, x, height, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    private static final int MIN_WIDTH_IN_DP = 5;
}
