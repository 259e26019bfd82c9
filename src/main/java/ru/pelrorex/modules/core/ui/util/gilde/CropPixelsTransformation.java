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
 * Cuts a border of the given number of source pixels off each side (logos often carry a frame)
 * and scales the rest to the output size.
 */
public class CropPixelsTransformation extends BitmapTransformation {

    private static final String ID = "ru.pelrorex.modules.core.ui.util.gilde.CropPixelsTransformation";

    private final int pixels;

    public CropPixelsTransformation(int pixels) {
        this.pixels = pixels;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        int sourceWidth = toTransform.getWidth();
        int sourceHeight = toTransform.getHeight();
        // Too small to lose the border: left as it is.
        if (sourceWidth <= 2 * pixels || sourceHeight <= 2 * pixels) {
            return toTransform;
        }
        Bitmap result = pool.get(outWidth, outHeight, config);
        result.setHasAlpha(true);

        float scaleX = outWidth / (float) (sourceWidth - 2 * pixels);
        float scaleY = outHeight / (float) (sourceHeight - 2 * pixels);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // The shift comes after the scale, so it is scaled too and cuts exactly `pixels` source
        // pixels.
        matrix.postTranslate(-pixels * scaleX, -pixels * scaleY);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropPixelsTransformation && ((CropPixelsTransformation) o).pixels == pixels;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + pixels;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(4).putInt(pixels).array());
    }
}
