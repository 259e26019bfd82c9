/*
 * Wraps a Glide RequestManager in one method per kind of image. Each method chooses placeholder
 * and error drawables, a disk cache strategy and a transform before starting the request into a
 * view or target. The rounded and crop transformations are built once from the shared BitmapPool
 * and reused by every request that applies them. Player and tag logo methods return the Glide
 * Target so a caller can later pass it to clear.
 */
package ru.pelrorex.modules.match.ui.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.util.gilde.CropBitmapTransformation;
import ru.pelrorex.modules.core.ui.util.gilde.RoundedBitmapTransformation;
import ru.pelrorex.modules.core.ui.view.GifView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.storage.model.match.TagType;

public class ImageLoader {

    private final BitmapPool bitmapPool;
    private final RequestManager requestManager;

    /**
     * One instance per loader, shared across all requests. Both transformations take bitmaps from
     * the same bitmapPool.
     */
    private RoundedBitmapTransformation roundedBitmapTransformation;
    private CropBitmapTransformation cropBitmapTransformation;

    @Inject
    public ImageLoader(BitmapPool bitmapPool, RequestManager requestManager) {
        this.bitmapPool = bitmapPool;
        this.requestManager = requestManager;

        this.roundedBitmapTransformation = new RoundedBitmapTransformation(bitmapPool);
        this.cropBitmapTransformation = new CropBitmapTransformation(bitmapPool);
    }

    /**
     * Accepts any Glide Target. Only an error drawable is set, so no placeholder is shown while
     * the image loads.
     */
    public <Y extends Target> void load(String url, Drawable errorDrawable, Y target) {
        requestManager.load(url)
                .error(errorDrawable)
                .into(target);
    }

    public void load(String url, int placeholder, ImageView target) {
        requestManager.load(url)
                .placeholder(placeholder)
                .into(target);
    }

    /**
     * Plain load with no placeholder, error drawable or transform.
     */
    public void loadToViewSwithcer(String url, final ImageView target) {
        requestManager.load(url).into(target);
    }

    /**
     * Same chain as the generic load overload, restricted to an ImageView.
     */
    public void loadBackground(String url, Drawable errorDrawable, final ImageView target) {
        requestManager.load(url)
                .error(errorDrawable)
                .into(target);
    }

    /**
     * Glide.clear cancels any pending request for the target and releases what it holds.
     */
    public void clear(Target<?> target) {
        Glide.clear(target);
    }

    /**
     * Rounds the image. A placeholder is shown while loading, but no error drawable is set.
     */
    public void loadCircleImage(ImageView targetView, String url, int placeholder) {
        requestManager
                .load(url)
                .placeholder(placeholder)
                .transform(new BitmapTransformation[]{roundedBitmapTransformation})
                .into(targetView);
    }

    /**
     * asBitmap decodes a still bitmap, which is the first frame if the source is animated.
     * default_team appears only on failure, and the target is not blanked while loading. SOURCE
     * caches the downloaded data, so the crop is applied again on each load.
     */
    public void loadTeamLogo(final String url, final ImageView targetView) {
        requestManager
                .load(url)
                .asBitmap()
                .error(R.drawable.default_team)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{cropBitmapTransformation})
                .into(targetView);
    }

    /**
     * Differs from the String overload: default_team is the placeholder here, and no error
     * drawable is set.
     */
    public void loadTeamLogo(final Uri uri, final ImageView targetView) {
        requestManager
                .load(uri)
                .asBitmap()
                .placeholder(R.drawable.default_team)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{cropBitmapTransformation})
                .into(targetView);
    }

    public void loadThumbnail(String url, final ImageView imageView) {
        requestManager
                .load(url)
                .placeholder(R.drawable.ic_placeholder_small)
                .into(imageView);
    }

    /**
     * Returns the Target, which the caller can pass to clear, for example when the view is reused.
     */
    public Target<GlideDrawable> loadSmallPlayerLogo(String url, final ImageView targetView) {
        return loadPlayerLogo(url, targetView, R.drawable.default_player_small);
    }

    public Target<GlideDrawable> loadSmallPlayerLogo(final Uri uri, final ImageView targetView) {
        return loadPlayerLogo(uri, targetView, R.drawable.default_player_small);
    }

    public Target<GlideDrawable> loadBigPlayerLogo(String url, final ImageView targetView) {
        return loadPlayerLogo(url, targetView, R.drawable.default_player_big);
    }

    /**
     * Unlike loadTeamLogo, this does not force a bitmap, so the crop goes through Glide's default
     * drawable path.
     */
    public void loadTournamentLogo(String url, final ImageView targetView) {
        requestManager
                .load(url)
                .error(R.drawable.default_tournament)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{cropBitmapTransformation})
                .into(targetView);
    }

    public void loadLiveImage(String url, final ImageView targetView) {
        requestManager
                .load(url)
                .placeholder(R.drawable.ic_placeholder_video)
                .into(targetView);
    }

    /**
     * Starts two requests for the same url. The first goes into an anonymous target on gifView,
     * which only hides the progress indicator on success or failure and never displays the result.
     * The second one displays the animation in the inner image view.
     */
    public void loadLiveGif(String url, final GifView gifView) {
        requestManager
                .load(url)
                .asGif()
                .placeholder(R.drawable.img_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ViewTarget<View, GifDrawable>(gifView) {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        gifView.hideProgress();
                    }

                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> glideAnimation) {
                        gifView.hideProgress();
                    }
                });
        requestManager
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ic_placeholder_video)
                .into(gifView.getImageView());
    }

    /**
     * Dispatches on the tag type. PLAYER gets the small rounded logo, TEAM the cropped logo with a
     * team fallback, and TOURNAMENT the cropped tournament logo. Any other constant does nothing,
     * and a null type throws NullPointerException at the switch.
     */
    public void loadTagLogo(TagType type, String url, ImageView logo) {
        switch (type) {
            case PLAYER:
                loadSmallPlayerLogo(url, logo);
                break;
            case TEAM:
                loadTeamLogo(url, logo);
                break;
            case TOURNAMENT:
                loadTournamentLogo(url, logo);
                break;
        }
    }

    /**
     * defaultLogo is used both while loading and on failure, so the view never shows a blank or
     * broken image.
     */
    private Target<GlideDrawable> loadPlayerLogo(String url, final ImageView targetView, int defaultLogo) {
        return requestManager
                .load(url)
                .error(defaultLogo)
                .placeholder(defaultLogo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{roundedBitmapTransformation})
                .into(targetView);
    }

    /**
     * Uri variant: defaultLogo is only the placeholder, because no error drawable is set.
     */
    private Target<GlideDrawable> loadPlayerLogo(Uri uri, final ImageView targetView, int defaultLogo) {
        return requestManager
                .load(uri)
                .placeholder(defaultLogo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{roundedBitmapTransformation})
                .into(targetView);
    }

    /**
     * Same chain as the private String loadPlayerLogo, but the caller chooses the fallback
     * drawable.
     */
    public Target<GlideDrawable> loadTagLogo(String url, final ImageView targetView, int defaultLogo) {
        return requestManager
                .load(url)
                .error(defaultLogo)
                .placeholder(defaultLogo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{roundedBitmapTransformation})
                .into(targetView);
    }
}
