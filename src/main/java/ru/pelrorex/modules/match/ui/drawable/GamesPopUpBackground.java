/*
 * Fills a popup background with a shadow and a triangular arrow centred horizontally, pointing up
 * or down. The shape is inset by a padding on every side so the shadow has room. The path is built
 * once on first draw and reused afterwards. setArrowPosition must therefore be called before the
 * first draw to take effect.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;

public class GamesPopUpBackground extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrowWidth;
    private final int arrowHeight;
    private final int padding;
    private Path path;
    private boolean onTop;

    public GamesPopUpBackground(Resources resources) {

        paint.setColor(resources.getColor(R.color.popup_background));
        // The shadow blur reuses the button corner radius dimension and has no offset, so it
        // spreads evenly on all sides.
        paint.setShadowLayer(resources.getDimensionPixelSize(R.dimen.button_corner_radius), 0, 0,
                resources.getColor(R.color.black26));
        padding = resources.getDimensionPixelOffset(R.dimen.shadow_width);
        arrowWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_arrow_width);
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.popup_arrow_height);
    }

    @Override
    public void draw(Canvas canvas) {

        if (path == null) {
            path = new Path();
            // The shape is laid out in the inner area and shifted back by padding later. A 200×100
            // canvas with padding 8 gives a 184×84 shape whose arrow tip sits at x 92.
            int width = canvas.getWidth() - 2 * padding;
            int height = canvas.getHeight() - 2 * padding;
            int arrowX = width / 2;
            // Arrow on top: the tip is at y 0 and the body starts arrowHeight lower. Otherwise the
            // body ends arrowHeight above the bottom and the tip touches it.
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
            // Moves the shape from the origin into the padded area, leaving the margin free for
            // the shadow.
            path.offset(padding, padding);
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

    public void setArrowPosition(boolean onTop) {
        this.onTop = onTop;
    }

}
