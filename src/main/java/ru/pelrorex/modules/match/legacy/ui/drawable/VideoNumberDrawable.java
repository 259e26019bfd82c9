/*
 * Fills the top-left half of its canvas with an accent-colored right triangle and writes a white
 * number near its top-left corner.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.Typefaces;

/**
 * Drawable для отображения номера видеоматериала
 */
public class VideoNumberDrawable extends Drawable {

    private final Paint paint;

    private final int bgColor;
    private final int fgColor;

    private final int dx;
    private final int dy;

    private String number;

    private Path path;

    public VideoNumberDrawable(Resources res) {
        bgColor = ResourcesCompat.getColor(res, R.color.accent, null);
        fgColor = Color.WHITE;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typefaces.getMedium());
        paint.setTextSize(res.getDimensionPixelSize(R.dimen.text_secondary));
        paint.setTextAlign(Paint.Align.CENTER);

        // dx is a 2 dp inset; since ascent is negative, dy = dx - ascent puts the baseline so that
        // the tops of the glyphs sit about dx below the top edge.
        dx = ResourcesUtils.dpToPx(res, 2f);
        dy = dx - paint.getFontMetricsInt().ascent;
    }

    public void setNumber(int pos) {
        this.number = String.valueOf(pos);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(bgColor);

        // The triangle is built once, from the canvas size of the first draw: origin, top-right
        // corner, bottom-left corner. Filling closes it back to the origin.
        if (path == null) {
            path = new Path();
            path.lineTo(canvas.getWidth(), 0);
            path.lineTo(0, canvas.getHeight());
        }

        canvas.drawPath(path, paint);

        paint.setColor(fgColor);
        // The text is centred at a quarter of the width plus dx; drawText uses number, so
        // setNumber must come before drawing.
        canvas.drawText(number, dx + (canvas.getWidth() / 4), dy, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        return super.getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
