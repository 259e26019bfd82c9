/*
 * Draws a player popup: a rectangle filling the whole canvas, with no padding or shadow, and a
 * triangular arrow on its top or bottom edge at an x the caller chooses. setArrowPosition supplies
 * the side and the arrow x. The path is built from those values and the canvas size on the first
 * draw and reused afterwards, so the position has to be set before that first draw.
 */
package ru.pelrorex.ui.views.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import ru.pelrorex.R;

public class PlayerPopUpBackground extends Drawable {

    private final int arrowWidth;
    private final int arrowHeight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean onTop;
    /**
     * The x of the arrow tip in canvas pixels, measured from the left edge; the arrow's base spans
     * arrowWidth, centered on it.
     */
    private int arrowX;
    private Path path;

    public PlayerPopUpBackground(Resources res) {
        paint.setColor(res.getColor(R.color.pop_up_background));

        arrowWidth = res.getDimensionPixelOffset(R.dimen.pop_up_arrow_width);
        arrowHeight = res.getDimensionPixelOffset(R.dimen.pop_up_arrow_height);
    }

    @Override
    public void draw(Canvas canvas) {
        if(path == null) {
            path = new Path();

            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // Arrow on top: the body runs from arrowHeight down to the full height, and the tip is
            // at y 0.
            if(onTop) {
                path.moveTo(0, arrowHeight);
                path.lineTo(arrowX - arrowWidth / 2, arrowHeight);
                path.lineTo(arrowX, 0);
                path.lineTo(arrowX + arrowWidth / 2, arrowHeight);
                path.lineTo(width, arrowHeight);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
            } else {
                // For example, a height of 120 with an arrowHeight of 12 puts the body's bottom at
                // 108 and the tip at 120; an arrowX of 50 with an arrowWidth of 20 gives a base
                // from 40 to 60.
                height -= arrowHeight;
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(arrowX + arrowWidth / 2, height);
                path.lineTo(arrowX, height + arrowHeight);
                path.lineTo(arrowX - arrowWidth / 2, height);
                path.lineTo(0, height);
                path.close();
            }
        }
        canvas.drawPath(path, paint);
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

    public void setArrowPosition(boolean onTop, int arrowX) {
        this.onTop = onTop;
        this.arrowX = arrowX;
    }
}
