/*
 * Wraps a Glide RequestManager with one method per kind of image, each choosing its placeholder or
 * error drawable, its disk cache strategy and an optional bitmap transformation. Player logos are
 * drawn into a rounded shape and team and tournament logos are cropped and scaled. Both
 * transformation objects are created lazily on first use and then reused by every later call on
 * the same loader. loadTagLogo picks one of the logo methods by tag type, and live GIFs are loaded
 * by two requests at once: one drives the GifView's progress indicator and one fills its image
 * view.
 */
package ru.pelrorex.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import javax.inject.Inject;

import ru.pelrorex.api.search.TagType;
import ru.pelrorex.ui.views.GifView;

public class ImageLoader {
    private final RequestManager requestManager;
    private final BitmapPool bitmapPool;

    /**
     * Null until the first player or team/tournament logo load; built from the injected
     * bitmapPool.
     */
    private RoundedBitmapTransformation roundedBitmapTransformation;
    private CropBitmapTransformation cropBitmapTransformation;

    @Inject
    public ImageLoader(BitmapPool bitmapPool, RequestManager requestManager) {
        this.bitmapPool = bitmapPool;
        this.requestManager = requestManager;
    }

    public <Y extends Target> void load(String url, Drawable error, Y target) {
        requestManager.load(url).error(error).into(target);
    }

    public void load(String url, int error, ImageView target) {
        requestManager.load(url).placeholder(error).into(target);
    }

    public void loadBackground(String url, Drawable error, ImageView target) {
        requestManager.load(url).error(error).into(target);
    }

    public void clear(Target<?> target) {
        Glide.clear(target);
    }

    public void loadTagLogo(TagType tagType, String imageUrl, ImageView imageView) {
        // A tag type other than these three leaves the view untouched, and a null tagType throws
        // NullPointerException from the switch.
        switch (tagType) {
            case PLAYER:
                loadSmallPlayerLogo(imageUrl, imageView);
                break;
            case TEAM:
                loadTeamLogo(imageUrl, imageView);
                break;
            case TOURNAMENT:
                loadTournamentLogo(imageUrl, imageView);
                break;
        }
    }

    public void loadTeamLogo(String imageUrl, ImageView imageView) {

        if (cropBitmapTransformation == null) {
            cropBitmapTransformation = new CropBitmapTransformation(bitmapPool);
        }

        // asBitmap decodes a still bitmap so the bitmap transformation can apply; SOURCE caches
        // the original download, and the crop is applied again on each load.
        requestManager.load(imageUrl).asBitmap()
                .error(2130837673)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(cropBitmapTransformation)
                .into(imageView);
    }

    public void loadThumbnail(String imageUrl, ImageView imageView) {
        requestManager.load(imageUrl).placeholder(2130837979).into(imageView);
    }

    public void loadSmallPlayerLogo(String imageUrl, ImageView imageView) {
        loadPlayerLogo(imageUrl, imageView, 2130837672);
    }

    public void loadBigPlayerLogo(String imageUrl, ImageView imageView) {
        loadPlayerLogo(imageUrl, imageView, 2130837671);
    }

    public void loadTournamentLogo(String imageUrl, ImageView imageView) {

        if (cropBitmapTransformation == null) {
            cropBitmapTransformation = new CropBitmapTransformation(bitmapPool);
        }

        requestManager.load(imageUrl)
                .error(2130837674)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(cropBitmapTransformation)
                .into(imageView);
    }

    public void loadLiveImage(String imageUrl, ImageView imageView) {
        requestManager.load(imageUrl).placeholder(2130837980).into(imageView);
    }

    /**
     * The first request targets the GifView itself and only hides its progress indicator, on
     * success or failure.
     */
    public void loadLiveGif(String imageUrl, final GifView gifView) {
        requestManager.load(imageUrl).asGif()
                .placeholder(2130838101)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ViewTarget<View, GifDrawable>(gifView) {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        gifView.hideProgress();
                    }

                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> animation) {
                        gifView.hideProgress();
                    }
                });

        // The second request for the same URL shows the animation in the GifView's inner image
        // view.
        requestManager.load(imageUrl).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(2130837980)
                .into(gifView.getImageView());
    }

    private void loadPlayerLogo(String imageUrl, ImageView imageView, int errorResId) {
        if (roundedBitmapTransformation == null) {
            roundedBitmapTransformation = new RoundedBitmapTransformation(bitmapPool);
        }

        requestManager.load(imageUrl)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(roundedBitmapTransformation)
                .into(imageView);
    }

    private static class RoundedBitmapTransformation extends BitmapTransformation {
        public RoundedBitmapTransformation(BitmapPool bitmapPool) {
            super(bitmapPool);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            final Bitmap.Config config;
            // getConfig() can return null for some bitmaps, in which case ARGB_8888 is used.
            if (toTransform.getConfig() != null) {
                config = toTransform.getConfig();
            } else {
                config = Bitmap.Config.ARGB_8888;
            }


            // The output keeps the source size; the requested outWidth and outHeight are not used.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();

            // A pooled bitmap of matching size and config is reused when the pool has one;
            // otherwise a new one is allocated.
            Bitmap result = pool.get(width, height, config);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, config);
            }

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            RectF rectF = new RectF(0, 0, width, height);

            // Corner radii of half the width and half the height make a full ellipse, for example
            // 100x60 gives radii 50 and 30, and a square source becomes a circle. Both halves are
            // integer divisions.
            canvas.drawRoundRect(rectF, width / 2, height / 2, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key for transformed results, so it must
            // differ between transformations.
            return "RoundBitmapTransformation";
        }
    }

    public static class CropBitmapTransformation extends BitmapTransformation {
        public CropBitmapTransformation(Context context) {
            super(context);
        }

        public CropBitmapTransformation(BitmapPool bitmapPool) {
            super(bitmapPool);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            final Bitmap.Config config;
            if (toTransform.getConfig() != null) {
                config = toTransform.getConfig();
            } else {
                config = Bitmap.Config.ARGB_8888;
            }
            // Unlike the rounded transformation, the result has the requested output size.
            Bitmap result = pool.get(outWidth, outHeight, config);
            if (result == null) {
                result = Bitmap.createBitmap(outWidth, outHeight, config);
            }

            int sourceWidth = toTransform.getWidth();
            int sourceHeight = toTransform.getHeight();

            // Cuts a 2px border off each side while scaling to the output size
            float scaleX = outWidth / (sourceWidth - 4f);
            float scaleY = outHeight / (sourceHeight - 4f);

            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            // Translating by two scaled pixels moves source pixel 2 to output 0. Example: a
            // 104x104 source and 50x50 output give scale 50/100 = 0.5 and a shift of -1, so source
            // 2..102 maps onto 0..50.
            matrix.postTranslate(-2 * scaleX, -2 * scaleY);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, matrix, paint);
            return result;
        }

        @Override
        public String getId() {
            // Cache key id for this transformation, separate from the rounded one.
            return "TeamBitmapTransformation";
        }
    }
}
