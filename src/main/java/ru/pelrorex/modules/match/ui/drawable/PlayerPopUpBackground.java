/*
 * Fills a popup background with a triangular arrow on its top or bottom edge. Unlike the games
 * popup, there is no shadow or padding, and the caller places the arrow horizontally. The path is
 * built once on first draw and reused afterwards, so setArrowPosition must be called before the
 * first draw.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;

public class PlayerPopUpBackground extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrowWidth;
    private final int arrowHeight;
    private Path path;
    private boolean onTop;
    /**
     * X of the arrow tip in canvas pixels. The arrow's base extends half of arrowWidth to each
     * side of it.
     */
    private int arrowX;

    public PlayerPopUpBackground(Resources resources) {
        paint.setColor(resources.getColor(R.color.popup_background));
        arrowWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_arrow_width);
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.popup_arrow_height);
    }

    @Override
    public void draw(Canvas canvas) {
        // The cached path is built from the canvas size on first draw and kept for every later
        // draw.
        if (path == null) {
            path = new Path();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // Arrow on top: the tip is at y 0 and the body begins arrowHeight below it.
            if (onTop) {
                path.moveTo(0, arrowHeight);
                path.lineTo(arrowX - arrowWidth / 2, arrowHeight);
                path.lineTo(arrowX, 0);
                path.lineTo(arrowX + arrowWidth / 2, arrowHeight);
                path.lineTo(width, arrowHeight);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
            } else {
                // Arrow at the bottom: the body ends arrowHeight above the bottom, and the tip
                // touches the bottom edge at arrowX.
                int top = height - arrowHeight;
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, top);
                path.lineTo(arrowX + arrowWidth / 2, top);
                path.lineTo(arrowX, height);
                path.lineTo(arrowX - arrowWidth / 2, top);
                path.lineTo(0, top);
                path.close();
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // do nothing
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
