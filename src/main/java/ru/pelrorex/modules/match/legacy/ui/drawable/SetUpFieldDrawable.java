/*
 * Draws a sports pitch with a fixed layout: horizontal stripes in two colours, an outlined playing
 * area inset by padding, two nested pairs of goal-end boxes, penalty arcs, corner quarter-circles,
 * a halfway line and a centre circle with a filled centre spot. Every size and colour is read once
 * from a FieldBuilder, and draw works each shape's position out again from the canvas size on
 * every call. All shapes share one Paint, whose style, width and colour are switched between the
 * shapes in draw.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Holds only the builder's final values, so changing the builder after build has no effect on an
 * existing drawable.
 */
public class SetUpFieldDrawable extends Drawable {
    private final int evenColor;
    private final int oddColor;
    /**
     * Height of each horizontal band; it must be positive, because the stripe loop only moves
     * forward by this amount.
     */
    private final int stripeWidth;

    private final int lineColor;
    private final int lineWidth;

    private final int centerSmallRadius;
    private final int centerBigRadius;
    private final int centerColor;

    private final int zoneOneWidth;
    private final int zoneOneHeight;
    private final int zoneTwoWidth;
    private final int zoneTwoHeight;

    private final int groundHorizontalPadding;
    private final int groundVerticalPadding;

    /**
     * Radius of the quarter-circle drawn inward from each corner of the playing area.
     */
    private final int cornerRadius;

    private final int zoneArcRadius;
    /**
     * Vertical shift that moves both arc centres back toward the nearer goal line, away from the
     * inner edge of zone two.
     */
    private final int zoneArcOffset;

    /**
     * Shared by every shape; the stripe step sets FILL again at the start of each draw, so the
     * FILL style and width 1 left by the centre spot carry nothing over.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Copies each builder value as it is; a setter that was never called leaves its value at zero.
     */
    public SetUpFieldDrawable(FieldBuilder builder) {
        this.evenColor = builder.evenColor;
        this.oddColor = builder.oddColor;
        this.stripeWidth = builder.stripeWidth;
        this.lineColor = builder.lineColor;
        this.lineWidth = builder.lineWidth;
        this.centerSmallRadius = builder.centerSmallRadius;
        this.centerBigRadius = builder.centerBigRadius;
        this.centerColor = builder.centerColor;
        this.zoneOneWidth = builder.zoneOneWidth;
        this.zoneOneHeight = builder.zoneOneHeight;
        this.zoneTwoWidth = builder.zoneTwoWidth;
        this.zoneTwoHeight = builder.zoneTwoHeight;
        this.groundHorizontalPadding = builder.groundHorizontalPadding;
        this.groundVerticalPadding = builder.groundVerticalPadding;
        this.cornerRadius = builder.cornerRadius;
        this.zoneArcRadius = builder.zoneArcRadius;
        this.zoneArcOffset = builder.zoneArcOffset;
    }

    @Override
    public void draw(Canvas canvas) {
        // Each coordinate below comes from the canvas size, so the drawable fills whatever canvas
        // it is given.
        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();
        final int canvasWidthCenter = canvasWidth / 2;
        final int canvasHeightCenter = canvasHeight / 2;

        // draw stripes
        paint.setStyle(Paint.Style.FILL);
        // i is the top edge of the current stripe and color counts the stripes, so even counts get
        // evenColor and the top band is always evenColor.
        int i = 0;
        int color = 0;
        // The last band may run past the bottom edge; with height 100 and stripeWidth 30, bands
        // start at 0, 30, 60 and 90, and the last one covers 90 to 120.
        while (i < canvasHeight) {
            if (color % 2 == 0) {
                paint.setColor(evenColor);
            } else {
                paint.setColor(oddColor);
            }
            canvas.drawRect(0, i, canvasWidth, i + stripeWidth, paint);
            i += stripeWidth;
            color++;
        }
        // draw ground
        paint.setColor(centerColor);
        // A stroke is centred on its path, so each edge moves inward by half the line width to
        // keep the outer edge of the line exactly at the padding; with padding 10 and lineWidth 4
        // the rectangle edge sits at 12 and the stroke covers 10 to 14.
        final int halfLine = lineWidth / 2;
        final int groundStartX = groundHorizontalPadding + halfLine;
        final int groundEndX = canvasWidth - groundHorizontalPadding - halfLine;
        final int groundStartY = groundVerticalPadding + halfLine;
        final int groundEndY = canvasHeight - groundVerticalPadding - halfLine;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);

        // From here on the paint stays in STROKE style with lineWidth, so every outline below it
        // uses the same line.
        canvas.drawRect(groundStartX, groundStartY, groundEndX, groundEndY, paint);
        // draw ground zones
        drawGroundZones(canvas, zoneOneWidth, zoneOneHeight, canvasWidth, groundStartY, groundEndY);
        // Zone two is drawn the same way as zone one; each zone is a box at both goal ends, and
        // its width and height are not checked against those of zone one.
        drawGroundZones(canvas, zoneTwoWidth, zoneTwoHeight, canvasWidth, groundStartY, groundEndY);

        // draw half arcs at the top and at the bottom of ground
        RectF rectF = new RectF();
        // The top arc's centre sits on the inner edge of the top zone-two box, shifted up by
        // zoneArcOffset.
        int centerX = canvasWidthCenter, centerY = groundStartY + zoneTwoHeight - zoneArcOffset, radius = zoneArcRadius;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Android angles go clockwise from the positive x axis because y points down, so 30 to 150
        // degrees is the lower part of the circle and the arc bulges toward the middle of the
        // pitch.
        canvas.drawArc(rectF, 30, 120, false, paint);

        // Mirrors the top arc: only the vertical bounds change, and the sweep from 210 to 330
        // degrees takes the upper part of the circle, so the bottom arc also points toward the
        // middle.
        centerY = groundEndY - zoneTwoHeight + zoneArcOffset;
        rectF.top = centerY - radius;
        rectF.bottom = centerY + radius;
        canvas.drawArc(rectF, 210, 120, false, paint);

        // draw corners
        int cornerX = groundStartX, cornerY = groundStartY, cornerRadius = this.cornerRadius;
        // Each corner sweep takes the quadrant that points into the playing area: 0 to 90 for
        // top-left, 90 to 180 for top-right, 180 to 270 for bottom-right and 270 to 360 for
        // bottom-left.
        rectF.set(cornerX - cornerRadius, cornerY - cornerRadius,
                cornerX + cornerRadius, cornerY + cornerRadius);
        canvas.drawArc(rectF, 0, 90, false, paint);

        // Each later corner changes only the x or only the y bounds of rectF, so these steps rely
        // on this order and on the values the previous step left behind.
        cornerX = groundEndX;
        rectF.left = cornerX - cornerRadius;
        rectF.right = cornerX + cornerRadius;
        canvas.drawArc(rectF, 90, 90, false, paint);

        cornerY = groundEndY;
        rectF.top = cornerY - cornerRadius;
        rectF.bottom = cornerY + cornerRadius;
        canvas.drawArc(rectF, 180, 90, false, paint);

        cornerX = groundStartX;
        rectF.left = cornerX - cornerRadius;
        rectF.right = cornerX + cornerRadius;
        canvas.drawArc(rectF, 270, 90, false, paint);

        // draw line at the vertical center
        canvas.drawLine(groundHorizontalPadding, canvasHeightCenter, groundEndX, canvasHeightCenter, paint);

        // draw center point
        paint.setColor(centerColor);
        // The centre circle is still drawn as an outline with lineWidth; only the small spot after
        // it is filled.
        canvas.drawCircle(canvasWidthCenter, canvasHeightCenter, centerBigRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        canvas.drawCircle(canvasWidthCenter, canvasHeightCenter, centerSmallRadius, paint);
    }

    /**
     * Draws one matching pair of boxes, horizontally centred on the canvas, one hanging from the
     * top boundary line and one rising from the bottom line.
     */
    private void drawGroundZones(Canvas canvas, int width, int height, int canvasWidth, int groundStartY,
                                 int groundEndY) {
        // Centred on the whole canvas, not on the padded area; with canvasWidth 300 and width 100,
        // the box spans 100 to 200.
        final int left = (canvasWidth - width) / 2;
        final int right = left + width;
        final int topFrom = groundStartY;
        final int topTo = topFrom + height;
        // The bottom box ends on the bottom boundary line and reaches height pixels up, mirroring
        // the top box.
        final int bottomFrom = groundEndY - height;
        final int bottomTo = groundEndY;

        canvas.drawRect(left, topFrom, right, topTo, paint);
        canvas.drawRect(left, bottomFrom, right, bottomTo, paint);
    }

    /**
     * Alpha changes are ignored, so the drawable always draws at the colours given to the builder.
     */
    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha();
    }

    /**
     * Chainable setters that only store their value; nothing is checked, and any field left unset
     * is zero in the built drawable.
     */
    public static class FieldBuilder {
        private int oddColor;
        private int evenColor;
        private int stripeWidth;
        private int lineColor;
        private int lineWidth;
        private int centerSmallRadius;
        private int centerBigRadius;
        private int centerColor;
        private int zoneOneWidth;
        private int zoneOneHeight;
        private int zoneTwoWidth;
        private int zoneTwoHeight;
        private int groundHorizontalPadding;
        private int groundVerticalPadding;
        private int cornerRadius;
        private int zoneArcRadius;
        private int zoneArcOffset;

        public FieldBuilder setOddColor(int oddColor) {
            this.oddColor = oddColor;
            return this;
        }

        public FieldBuilder setEvenColor(int evenColor) {
            this.evenColor = evenColor;
            return this;
        }

        public FieldBuilder setStripeWidth(int stripeWidth) {
            this.stripeWidth = stripeWidth;
            return this;
        }

        public FieldBuilder setLineColor(int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public FieldBuilder setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public FieldBuilder setGroundHorizontalPadding(int padding) {
            this.groundHorizontalPadding = padding;
            return this;
        }

        public FieldBuilder setGroundVerticalPadding(int padding) {
            this.groundVerticalPadding = padding;
            return this;
        }

        public FieldBuilder setCenterSmallRadius(int centerSmallRadius) {
            this.centerSmallRadius = centerSmallRadius;
            return this;
        }

        public FieldBuilder setCenterBigRadius(int centerBigRadius) {
            this.centerBigRadius = centerBigRadius;
            return this;
        }

        public FieldBuilder setCenterColor(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public FieldBuilder setZoneOneWidth(int zoneOneWidth) {
            this.zoneOneWidth = zoneOneWidth;
            return this;
        }

        public FieldBuilder setZoneOneHeight(int zoneOneHeight) {
            this.zoneOneHeight = zoneOneHeight;
            return this;
        }

        public FieldBuilder setZoneTwoWidth(int zoneTwoWidth) {
            this.zoneTwoWidth = zoneTwoWidth;
            return this;
        }

        public FieldBuilder setZoneTwoHeight(int zoneTwoHeight) {
            this.zoneTwoHeight = zoneTwoHeight;
            return this;
        }

        public FieldBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public FieldBuilder setZoneArcRadius(int zoneArcRadius) {
            this.zoneArcRadius = zoneArcRadius;
            return this;
        }

        public FieldBuilder setZoneArcOffset(int zoneArcOffset) {
            this.zoneArcOffset = zoneArcOffset;
            return this;
        }

        /**
         * Each call makes a new drawable from the builder's current values.
         */
        public SetUpFieldDrawable build() {
            return new SetUpFieldDrawable(this);
        }
    }
}
