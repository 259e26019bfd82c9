/*
 * Draws the filled background of a pop-up, with a triangular arrow centred on its top or bottom
 * edge and a soft shadow around it. The constructor reads colors and sizes from resources, and
 * setArrowPosition picks the arrow side. draw() builds the outline once from the canvas size and
 * reuses it on every later frame.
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

public class GamesPopUpBackground extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int arrowWidth;
    private final int arrowHeight;

    private Path path;
    private boolean onTop;

    public GamesPopUpBackground(Resources resources) {
        paint.setColor(ResourcesCompat.getColor(resources, R.color.popup_background, null));
        // The shadow blur radius reuses the button corner radius dimension, with zero offset, so
        // the shadow spreads evenly on all sides.
        paint.setShadowLayer(
                resources.getDimensionPixelSize(R.dimen.button_corner_radius),
                0, 0,
                ResourcesCompat.getColor(resources, R.color.black26, null));

        // padding insets the shape on each side to leave room for that shadow inside the canvas.
        padding = resources.getDimensionPixelOffset(R.dimen.shadow_width);
        arrowWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_arrow_width);
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.popup_arrow_height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Nothing here clears the cached path, so setArrowPosition and size changes only take
        // effect before the first draw.
        if (path == null) {
            path = new Path();
            // Example: a 300-pixel-wide canvas with padding 10 gives a shape 280 wide with centre
            // 140, and an arrow of width 20 spans 130 to 150.
            int width = canvas.getWidth() - 2 * padding, height = canvas.getHeight() - 2 * padding;
            int center = width / 2;
            if (onTop) {
                path.moveTo(0, arrowHeight);
                path.lineTo(center - arrowWidth / 2, arrowHeight);
                path.lineTo(center, 0);
                path.lineTo(center + arrowWidth / 2, arrowHeight);

                path.lineTo(width, arrowHeight);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
            } else {
                // The box is shortened by arrowHeight so the downward arrow tip ends on the bottom
                // of the padded area.
                height = height - arrowHeight;
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(center + arrowWidth / 2, height);

                path.lineTo(center, height + arrowHeight);
                path.lineTo(center - arrowWidth / 2, height);
                path.lineTo(0, height);
                path.close();
            }
            // Moves the shape from the canvas origin into the padded position.
            path.offset(padding, padding);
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

    public void setArrowPosition(boolean onTop) {
        this.onTop = onTop;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
