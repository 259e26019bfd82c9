/*
 * Fills a popup shape: a rectangle with a triangular arrow centered on its top or bottom edge,
 * inset on every side by a padding that gives the paint's shadow layer room. The outline is built
 * from the canvas size on the first draw and reused afterwards, so setArrowPosition has to be
 * called before the drawable is first drawn.
 */
package ru.pelrorex.ui.views.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import ru.pelrorex.R;

public class GamesPopUpBackground extends Drawable {

    private final int padding;
    private final int arrowX;
    private final int arrowHeight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean onTop;
    private Path path;

    public GamesPopUpBackground(Resources res) {
        paint.setColor(res.getColor(R.color.pop_up_background));
        // The shadow has zero offset, so it spreads evenly around the shape; its radius and color
        // come from resources.
        paint.setShadowLayer(res.getDimensionPixelSize(R.dimen.shadow), 0, 0, res.getColor(R.color.shadow));

        padding = res.getDimensionPixelOffset(R.dimen.popup_shadow);
        // The arrow's base width, split half on each side of the tip.
        arrowX = res.getDimensionPixelOffset(R.dimen.pop_up_arrow_width);
        arrowHeight = res.getDimensionPixelOffset(R.dimen.pop_up_arrow_height);
    }

    @Override
    public void draw(Canvas canvas) {
        if(path == null) {
            path = new Path();

            // For example, a 200x100 canvas with a padding of 8 gives a 184x84 shape, with centerX
            // at 92.
            int w = canvas.getWidth() - 2 * padding;
            int h = canvas.getHeight() - 2 * padding;

            int centerX = w / 2;

            // Arrow on top: the body starts arrowHeight below y 0, and the tip touches y 0 at
            // centerX.
            if(onTop) {
                path.moveTo(0, arrowHeight);
                path.lineTo(centerX - arrowX / 2, arrowHeight);
                path.lineTo(centerX, 0);
                path.lineTo(centerX + arrowX / 2, arrowHeight);
                path.lineTo(w, arrowHeight);
                path.lineTo(w, h);
                path.lineTo(0, h);
                path.close();
            } else {
                // Arrow at the bottom: the body ends arrowHeight above the shape's height so the
                // tip reaches it; with h 84 and arrowHeight 10, the body ends at 74 and the tip is
                // at 84.
                h -= arrowHeight;
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(centerX + arrowX / 2, h);
                path.lineTo(centerX, h + arrowHeight);
                path.lineTo(centerX - arrowX / 2, h);
                path.lineTo(0, h);
                path.close();
            }
            // Moves the shape, which was built at the origin, into the padded area.
            path.offset(padding, padding);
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

    public void setArrowPosition(boolean onTop) {
        this.onTop = onTop;
    }
}
