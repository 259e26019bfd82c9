/*
 * Draws a pop-up background with a triangular arrow on its top or bottom edge, at an x position
 * the caller gives. setArrowPosition stores the side and x. draw() builds the outline once from
 * the canvas size and reuses it afterwards.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;

public class PlayerPopUpBackground extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrowWidth;
    private final int arrowHeight;

    private Path path;
    /**
     * Horizontal centre of the arrow in canvas pixels. The arrow spans half of arrowWidth on each
     * side, so x 50 and width 20 give a base from 40 to 60.
     */
    private int arrowX;
    private boolean onTop;

    public PlayerPopUpBackground(Resources resources) {
        paint.setColor(ResourcesCompat.getColor(resources, R.color.popup_background, null));

        arrowWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_arrow_width);
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.popup_arrow_height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The path is cached and never reset here, so setArrowPosition must be called before the
        // first draw to take effect.
        if (path == null) {
            path = new Path();
            int width = canvas.getWidth(), height = canvas.getHeight();
            if (onTop) {
                // With the arrow on top, the body starts arrowHeight down and the tip touches y 0.
                path.moveTo(0, arrowHeight);
                path.lineTo(arrowX - arrowWidth / 2, arrowHeight);
                path.lineTo(arrowX, 0);
                path.lineTo(arrowX + arrowWidth / 2, arrowHeight);

                path.lineTo(width, arrowHeight);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
            } else {
                // The body is shortened by arrowHeight so the downward arrow tip ends exactly on
                // the canvas bottom.
                height = height - arrowHeight;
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
        /* empty */
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        /* empty */
    }

    public void setArrowPosition(boolean onTop, int x) {
        this.onTop = onTop;
        this.arrowX = x;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
