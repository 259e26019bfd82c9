/*
 * Fills a chat bubble with rounded top corners and a triangular tail under one bottom corner. The
 * outline is built lazily from the canvas size on first draw and cached. Changing the bounds
 * clears the cache, so the next draw rebuilds it. Instances are configured through the nested
 * Builder.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ChatMessageDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean isLeft;
    private final float cornerRadius;
    private final int triangleWidth;
    private final int triangleHeight;
    /**
     * Cached outline. It is null until the first draw and again after every setBounds call.
     */
    private Path path;

    private ChatMessageDrawable(Builder builder) {
        paint.setColor(builder.color);
        isLeft = builder.isLeft;
        cornerRadius = builder.cornerRadius;
        triangleWidth = builder.triangleWidth;
        triangleHeight = builder.triangleHeight;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Forces a rebuild at the new size. Without this, the old outline would be reused after a
        // resize.
        path = null;
    }

    @Override
    public void draw(Canvas canvas) {

        if (path == null) {
            // Sized from the canvas, not from getBounds(), so the canvas is assumed to match the
            // bubble.
            path = buildPath(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    private Path buildPath(int width, int height) {

        Path path = new Path();
        RectF rect = new RectF();
        // The corner arcs use a square of side twice the radius. Radius 8 gives a 16×16 rect at
        // each corner.
        float diameter = cornerRadius * 2;
        path.moveTo(0, cornerRadius);
        rect.set(0, 0, diameter, diameter);
        path.arcTo(rect, 180, 90);
        path.lineTo(width - cornerRadius, 0);
        rect.left = width - diameter;
        rect.right = width;
        path.arcTo(rect, -90, 90);
        // The bubble body ends triangleHeight above the bottom. The strip below it holds only the
        // tail. For example, height 60 with triangleHeight 10 puts the body's bottom at 50.
        rect.bottom = height - triangleHeight;
        rect.top = rect.bottom - diameter;
        // Left tail: the bottom-right corner is rounded, then the edge runs left to triangleWidth
        // and down to the apex at (0, height). Closing the path draws the bubble's left side back
        // up.
        if (isLeft) {
            path.lineTo(width, height - cornerRadius);
            path.arcTo(rect, 0, 90);
            path.lineTo(triangleWidth, rect.bottom);
            path.lineTo(0, height);
        } else {
            path.lineTo(width, height);
            path.lineTo(width - triangleWidth, rect.bottom);
            path.lineTo(cornerRadius, rect.bottom);
            rect.left = 0;
            rect.right = diameter;
            path.arcTo(rect, 90, 90);
        }
        path.close();
        return path;
    }

    public static class Builder {

        /**
         * Unset fields stay false or zero, giving a right-tailed, square-cornered, tail-less
         * bubble in colour 0.
         */
        boolean isLeft;
        int color;
        float cornerRadius;
        int triangleWidth;
        int triangleHeight;

        public Builder setLeft(boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setTriangleWidth(int width) {
            triangleWidth = width;
            return this;
        }

        public Builder setTriangleHeight(int height) {
            triangleHeight = height;
            return this;
        }

        public ChatMessageDrawable build() {
            return new ChatMessageDrawable(this);
        }
    }
}
