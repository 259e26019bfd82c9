/*
 * Draws a corner badge: a filled right triangle in the accent colour spanning the top and left
 * edges, with a white number drawn near the top-left corner. The text size, typeface and offsets
 * are resolved once from resources in the constructor.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.Typefaces;

public class VideoNumberDrawable extends Drawable {
    private final int bgColor;
    private final int fgColor;
    private final Paint paint;
    private final int dx;
    private final int dy;
    private String number;

    private Path path;

    public VideoNumberDrawable(Resources res) {
        this.bgColor = res.getColor(R.color.accent);
        this.fgColor = Color.WHITE;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typefaces.getMedium());
        paint.setTextSize(res.getDimensionPixelSize(R.dimen.text_secondary));
        paint.setTextAlign(Paint.Align.CENTER);

        // dx is a 2 dp inset, and dy puts the baseline so the top of the text sits dx below the
        // top edge; with dx 4 and ascent -20, dy is 24.
        dx = ResourcesUtils.dpToPx(res, 2f);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        dy = dx - fmi.ascent;
    }

    /**
     * draw passes this text to drawText, so setNumber should be called before the first draw.
     */
    public void setNumber(int number) {
        this.number = String.valueOf(number);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(bgColor);
        // The triangle is built once from the first canvas size and reused on every later draw.
        if (path == null) {
            path = new Path();
            path.lineTo(canvas.getWidth(), 0);
            path.lineTo(0, canvas.getHeight());
        }
        canvas.drawPath(path, paint);

        paint.setColor(fgColor);
        // The text is centred a quarter of the width plus dx from the left, which keeps it inside
        // the triangle near the corner.
        canvas.drawText(number, canvas.getWidth() / 4 + dx, dy, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Returns the Drawable default of -1, meaning the drawable has no intrinsic width.
     */
    @Override
    public int getIntrinsicWidth() {
        return super.getIntrinsicWidth();
    }
}
