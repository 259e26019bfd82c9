/*
 * Draws a thin vertical divider down the middle of its canvas, inset from the top and bottom, in a
 * faint color taken from resources.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;

public class PlayerPopUpStatBackground extends Drawable {

    private final Paint paint;
    private final int offset;

    public PlayerPopUpStatBackground(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        // 8 dp rounded to whole pixels: density 2.625 gives 21.5, which the cast turns into 21.
        offset = (int) (8 * density + 0.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourcesCompat.getColor(resources, R.color.black07, null));
        // The stroke is one dp wide.
        paint.setStrokeWidth(density);
    }

    @Override
    public void draw(Canvas canvas) {
        int center = canvas.getWidth() / 2;
        // The line's x is half the canvas width, so it stays centred at any canvas size.
        canvas.drawLine(center, offset, center, canvas.getHeight() - offset, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        /* empty */
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        /* empty */
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
