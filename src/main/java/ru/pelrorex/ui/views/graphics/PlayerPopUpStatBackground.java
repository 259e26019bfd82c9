/*
 * Draws a single vertical divider one dp thick through the horizontal middle of the canvas,
 * stopping 8 dp short of the top and bottom edges.
 */
package ru.pelrorex.ui.views.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import ru.pelrorex.R;

public class PlayerPopUpStatBackground extends Drawable {

    private final int offset;
    private final Paint paint;

    public PlayerPopUpStatBackground(Resources res) {
        float density = res.getDisplayMetrics().density;
        // 8 dp rounded to whole pixels by adding 0.5 before truncating; at density 0.85, 6.8
        // becomes 7.
        offset = (int)(8 * density + 0.5f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.gray060));
        paint.setStrokeWidth(density);
    }

    @Override
    public void draw(Canvas canvas) {
        int mid = canvas.getWidth() / 2;
        // For example, a 100x60 canvas at density 1 gets a line at x 50 running from y 8 to y 52.
        canvas.drawLine(mid, offset, mid, canvas.getHeight() - offset, paint);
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
}
