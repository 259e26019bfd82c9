/*
 * Draws one thin vertical divider down the centre of the canvas, inset from the top and bottom.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;

public class PlayerPopUpStatBackground extends Drawable {

    private final Paint paint;
    private final int offset;

    public PlayerPopUpStatBackground(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        // Converts 8 dp to whole pixels with rounding. At density 1.5 this gives 12.5, truncated
        // to 12.
        offset = (int)(8*density + 0.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(resources.getColor(R.color.black07));
        // The line is 1 dp thick.
        paint.setStrokeWidth(density);
    }

    @Override
    public void draw(Canvas canvas) {
        int x = canvas.getWidth() / 2;
        canvas.drawLine(x, offset, x, canvas.getHeight() - offset, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
