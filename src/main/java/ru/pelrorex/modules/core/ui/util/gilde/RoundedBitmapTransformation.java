/*
 * Draws the source through a clamped BitmapShader into a pooled bitmap of the same size and
 * config, inside a rounded rectangle whose radii are half of each side. The class holds no state.
 * All instances are equal, and their memory and disk cache keys come only from ID.
 */
package ru.pelrorex.modules.core.ui.util.gilde;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the image into a circle (an ellipse for a non-square image): corner radii are half the
 * width and half the height.
 */
public class RoundedBitmapTransformation extends BitmapTransformation {

    private static final String ID = "ru.pelrorex.modules.core.ui.util.gilde.RoundedBitmapTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A bitmap can report no config; ARGB_8888 keeps transparency for the rounded corners.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, config);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // The shader has no local matrix, so the source maps one to one onto the output from the
        // origin.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // With radii of half the width and half the height, the rounded rectangle becomes a full
        // ellipse. For 200x100 the radii are 100 and 50, so it touches the middle of each edge.
        canvas.drawRoundRect(new RectF(0, 0, width, height), width / 2f, height / 2f, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Having no fields, any two instances produce the same output, so type alone decides
        // equality.
        return o instanceof RoundedBitmapTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
