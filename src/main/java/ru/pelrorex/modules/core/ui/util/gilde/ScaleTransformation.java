/*
 * Draws the source into a pooled ARGB_8888 bitmap of its own size, through a matrix that scales it
 * about the centre. The output is cleared first, so shrinking leaves transparent margins. equals,
 * hashCode and the disk cache key all include scale, so each scale factor is cached separately.
 */
package ru.pelrorex.modules.core.ui.util.gilde;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales the image about its centre inside a canvas of its own size: below 1 it shrinks with a
 * transparent margin (0.8 fits a logo in a circle), above 1 it zooms in and crops.
 */
public class ScaleTransformation extends BitmapTransformation {

    private static final String ID = "ru.pelrorex.modules.core.ui.util.gilde.ScaleTransformation";

    private final float scale;

    public ScaleTransformation(float scale) {
        this.scale = scale;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output always matches the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        // A pooled bitmap may hold old pixels; clearing it to 0 makes the margins left by a scale
        // below 1 transparent.
        result.eraseColor(0);

        Matrix matrix = new Matrix();
        // The pivot keeps the centre fixed. On 100x100, 0.8 places the image from 10 to 90, while
        // 1.25 spans -12.5 to 112.5 and is clipped to the canvas.
        matrix.setScale(scale, scale, width / 2f, height / 2f);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaleTransformation && ((ScaleTransformation) o).scale == scale;
    }

    @Override
    public int hashCode() {
        // floatToIntBits turns the float into an int, so equal scales give equal hash codes.
        return ID.hashCode() * 31 + Float.floatToIntBits(scale);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The scale's four bytes follow ID, so the disk key differs for every scale factor.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(scale).array());
    }
}
