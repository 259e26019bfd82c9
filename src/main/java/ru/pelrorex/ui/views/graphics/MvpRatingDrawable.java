/*
 * Draws an MVP rating bar: a filled rectangle from the left edge up to the rating's share of the
 * width, with thin border lines along the top and bottom of the rest. setRating divides by 100, so
 * a value of 100 fills the full width, and then requests a redraw.
 */
package ru.pelrorex.ui.views.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.mikepenz.materialize.R;

public class MvpRatingDrawable extends Drawable {

    private final Paint paint;

    private final int borderColor;
    private final int bgColor;
    private final float density;
    /**
     * The fill is never narrower than 5 dp, so a zero rating still shows a sliver.
     */
    private final float minWidth;

    private float rating;

    public MvpRatingDrawable(Context context) {
        borderColor = ContextCompat.getColor(context, ru.pelrorex.R.color.mvp_player_border);
        bgColor = ContextCompat.getColor(context, R.color.accent);

        density = context.getResources().getDisplayMetrics().density;
        minWidth = 5 * density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke is one dp wide for the border lines; with FILL_AND_STROKE, the filled
        // rectangle also extends half a stroke past its edges.
        paint.setStrokeWidth(density);
    }

    public void setRating(int mvpRating) {
        rating = mvpRating / 100f;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // For example, a width of 200 with a rating of 45 gives a startX of 90; a rating of 0 at
        // density 2 gives 10 px.
        float startX = Math.max(width * rating, minWidth);

        paint.setColor(borderColor);
        // The lines lie on the top and bottom canvas edges, so only half of each stroke falls
        // inside the bounds.
        canvas.drawLine(startX, 0, width, 0, paint);
        canvas.drawLine(startX, height, width, height, paint);

        paint.setColor(bgColor);
        canvas.drawRect(0, 0, startX, height, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
