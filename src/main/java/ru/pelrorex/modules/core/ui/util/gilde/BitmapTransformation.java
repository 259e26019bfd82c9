/*
 * Adapts Glide's Transformation interface to a simpler bitmap hook. transform checks the requested
 * size, resolves Target.SIZE_ORIGINAL to the source bitmap's own width or height, and hands the
 * bitmap and Glide's shared BitmapPool to the subclass method. A new resource is created only when
 * the subclass returns a different bitmap.
 */
package ru.pelrorex.modules.core.ui.util.gilde;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    private Context context;

    public BitmapTransformation(Context context) {
        this.context = context;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height +
                    " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool bitmapPool = Glide.get(this.context).getBitmapPool();
            Bitmap toTransform = resource.get();
            // For example, a 400x300 source requested at SIZE_ORIGINAL by 150 gives outWidth 400
            // and outHeight 150.
            int outWidth = width == Target.SIZE_ORIGINAL?toTransform.getWidth():width;
            int outHeight = height == Target.SIZE_ORIGINAL?toTransform.getHeight():height;
            Bitmap transformed = this.transform(this.context.getApplicationContext(), bitmapPool, toTransform, outWidth, outHeight);
            // If the subclass returns the input bitmap, the original resource is returned
            // unchanged. Otherwise the new bitmap is wrapped in a BitmapResource tied to the pool.
            return !toTransform.equals(transformed)?BitmapResource.obtain(transformed, bitmapPool):resource;
        }
    }

    void setCanvasBitmapDensity(Bitmap source, Bitmap canvasBitmap) {
        canvasBitmap.setDensity(source.getDensity());
    }

    protected abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
