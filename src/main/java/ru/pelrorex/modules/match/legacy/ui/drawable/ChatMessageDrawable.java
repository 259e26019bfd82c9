/*
 * Draws a chat speech bubble: a rounded rectangle with a pointed tail at its bottom-left or
 * bottom-right corner, filled with one color. The Builder collects the color, side, corner radius
 * and tail size, and build() passes them to the private constructor. draw() builds the outline
 * lazily from the canvas size and caches it until setBounds clears it.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class ChatMessageDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean isLeft;
    private final float cornerRadius;
    private final int triangleWidth, triangleHeight;

    private Path path;

    private ChatMessageDrawable(Builder builder) {
        paint.setColor(builder.color);
        this.isLeft = builder.isLeft;
        this.cornerRadius = builder.cornerRadius;
        this.triangleWidth = builder.triangleWidth;
        this.triangleHeight = builder.triangleHeight;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Dropping the cached outline makes the next draw() rebuild it for the new size.
        path = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (path == null) {
            // Sizes come from the canvas rather than getBounds(), so the bubble fills whatever
            // canvas it is drawn on.
            path = buildPath(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawPath(path, paint);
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
        return PixelFormat.UNKNOWN;
    }

    /**
     * Traces the outline from the left edge: top-left arc, top edge, top-right arc, then the tail
     * side. The body ends triangleHeight above the bottom. For example, height 100, triangleHeight
     * 8 and radius 10 give a body bottom at 92 and a lower arc box from 72 to 92, while the tail
     * tip reaches y 100.
     */
    private Path buildPath(int width, int height) {
        Path path = new Path();
        RectF bounds = new RectF();
        float diameter = 2 * cornerRadius;

        path.moveTo(0, cornerRadius);
        bounds.set(0, 0, diameter, diameter);
        path.arcTo(bounds, 180, 90);

        path.lineTo(width - cornerRadius, 0);
        bounds.left = width - diameter;
        bounds.right = width;
        path.arcTo(bounds, -90, 90);

        // The chained assignment sets bottom first; top is then overwritten with bottom minus the
        // diameter.
        bounds.bottom = bounds.top = height - triangleHeight;
        bounds.top = bounds.bottom - diameter;
        if (isLeft) {
            path.lineTo(width, height - cornerRadius);
            path.arcTo(bounds, 0, 90);

            // Left tail: the path runs along the body bottom to x triangleWidth and then down to
            // the bottom-left corner. close() goes back up the left edge to the start point.
            path.lineTo(triangleWidth, bounds.bottom);
            path.lineTo(0, height);
        } else {
            path.lineTo(width, height);
            path.lineTo(width - triangleWidth, bounds.bottom);

            path.lineTo(cornerRadius, bounds.bottom);
            // bounds still covers the right side at this point, so it is moved to the left edge
            // before the bottom-left arc.
            bounds.left = 0;
            bounds.right = diameter;
            path.arcTo(bounds, 90, 90);
        }

        path.close();

        return path;
    }

    public static class Builder {
        boolean isLeft;
        int color;
        float cornerRadius;
        int triangleWidth, triangleHeight;

        public Builder setLeft(boolean left) {
            isLeft = left;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setTriangleWidth(int triangleWidth) {
            this.triangleWidth = triangleWidth;
            return this;
        }

        public Builder setTriangleHeight(int triangleHeight) {
            this.triangleHeight = triangleHeight;
            return this;
        }

        public ChatMessageDrawable build() {
            return new ChatMessageDrawable(this);
        }
    }
}
