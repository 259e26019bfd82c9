/*
 * Pages full-screen gallery photos from a list of Feed entries, one inflated page per photo with a
 * zoomable image, a description, a comments footer and an error view. Each page starts a Glide
 * load behind a progress view and switches to the error view if the load fails. A tap on the photo
 * or the description flips one adapter-wide showContent flag. It then fades the hiding_views block
 * of every page now in the container and reports the new state through onTap. The
 * PhotoViewAttacher made for a page is stored as the page view's tag, so destroyItem can clean it
 * up.
 */
package ru.pelrorex.ui.adapter.feed.photogallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.ui.views.comments.CommentsFooter;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.callbacks.ICallback;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoGalleryFullscreenPagerAdapter extends PagerAdapter {
    private Context ctx;
    private ICallback<Boolean> onTap;
    /**
     * Shared by all pages and starts as true. A page created while it is false is faded out at
     * once so it matches the other pages.
     */
    private Boolean showContent;
    /**
     * Set through setItems. getCount reports 0 while it is null or empty.
     */
    private List<Feed> photos;
    private ICallback<Feed> onCommentsTap;

    public PhotoGalleryFullscreenPagerAdapter(Context ctx) {
        this.ctx = ctx;
        showContent = true;
    }

    public void setItems(List<Feed> photos) {
        this.photos = photos;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.fragment_photo_gallery_fullscreen, container, false);

        // The position indexes photos directly, so setItems must have supplied a list that covers
        // getCount.
        final Feed photo = photos.get(position);

        final PhotoView photoView = Views.find(v, R.id.photo);
        final ProgressView progress = Views.find(v, R.id.loader);
        final ZeroDataView zeroData = Views.find(v, R.id.zero_data);
        TextView desc = Views.find(v, R.id.description);
        CommentsFooter commentsFooter = Views.find(v, R.id.comments_footer);

        // Adds pinch zoom and tap detection to the image. It is stored as the page tag below and
        // released in destroyItem.
        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

        prepareZeroData(zeroData);
        initDescription(container, photo, desc);
        initCommentsFooter(photo, commentsFooter);
        initPhoto(container, photo, photoView, progress, zeroData, attacher);

        // The page is added to the container before the fade below, so getHidingViews includes it.
        container.addView(v);
        v.setTag(attacher);

        if (!showContent) {
            AnimUtils.fadeOut(0, getHidingViews(container));
        }

        return v;
    }

    private void initDescription(final ViewGroup container, Feed photo, TextView desc) {
        String htmlData = photo.getContent();
        desc.setText(FeedHelper.makePhotoDescriptionText(ctx, htmlData));
        ViewUtils.makeTextViewLinkClickable(desc);

        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentTap(container);
            }
        });
    }

    private void initCommentsFooter(final Feed photo, CommentsFooter commentsFooter) {
        FeedHelper.makeTextWithCommentCount(ctx, "", photo.getCommentCount(), photo.isHot());
        commentsFooter.setCommentsCount(photo.getCommentCount(), photo.isHot());
        commentsFooter.setShowCommentsCallback(new ICallback<Void>() {
            @Override
            public void handle(Void aVoid) {
                // Comment taps do nothing until setOnCommentsTap is called. The page's own Feed is
                // captured here and passed on.
                if (onCommentsTap != null) {
                    onCommentsTap.handle(photo);
                }
            }
        });
    }

    private void initPhoto(final ViewGroup container, Feed photo, final PhotoView photoView, final ProgressView progress, final ZeroDataView zeroData, PhotoViewAttacher attacher) {
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                onContentTap(container);
            }
        });

        loadPhoto(photo, photoView, progress, zeroData);
    }

    /**
     * The progress view is shown first and hidden by whichever listener method runs. Both return
     * true, which tells Glide the event is handled, so the image is set by hand in onResourceReady
     * and the error view is shown in onException.
     */
    private void loadPhoto(Feed photo, final PhotoView photoView, final ProgressView progress, final ZeroDataView zeroData) {
        ViewUtils.show(progress);

        Glide.with(ctx)
                .load(photo.getImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        ViewUtils.hide(progress);
                        showZeroData(zeroData);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        photoView.setImageDrawable(resource);
                        ViewUtils.hide(progress);
                        return true;
                    }
                })
                .into(photoView);
    }

    /**
     * Example: with showContent true, a tap sets it to false, fades out every page's hiding views
     * over 250 ms and calls onTap with false. The next tap reverses all of this.
     */
    private void onContentTap(ViewGroup container) {
        showContent = !showContent;
        View[] hidingViews = getHidingViews(container);
        if (showContent) {
            AnimUtils.fadeIn(250L, hidingViews);
        } else {
            AnimUtils.fadeOut(250L, hidingViews);
        }

        if (onTap != null) {
            onTap.handle(showContent);
        }
    }

    /**
     * Has one entry per child of the container, meaning each page the pager currently holds, not
     * only the page that was tapped.
     */
    private View[] getHidingViews(ViewGroup container) {
        View[] hiding = new View[container.getChildCount()];
        for (int i = 0; i < container.getChildCount(); i++) {
            View childHidingViews = container.getChildAt(i).findViewById(R.id.hiding_views);
            hiding[i] = childHidingViews;
        }
        return hiding;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Relies on instantiateItem having stored the attacher as the tag before it returned the
        // view.
        PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher) ((View) view).getTag();
        photoViewAttacher.cleanup();
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(photos) ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so a page matches only by
        // identity.
        return view == o;
    }

    public void setOnTap(ICallback<Boolean> onTap) {
        this.onTap = onTap;
    }

    public void setOnCommentsTap(ICallback<Feed> onCommentsTap) {
        this.onCommentsTap = onCommentsTap;
    }

    /**
     * Sets a general error message and image with no action button. The view is only shown from
     * the failed-load path.
     */
    private void prepareZeroData(ZeroDataView zeroData) {
        zeroData.setMessage(R.string.zero_data_general_error);
        zeroData.setImage(R.drawable.zero_data_error);
        zeroData.clearAction();
    }

    private void showZeroData(ZeroDataView zeroData) {
        ViewUtils.show(zeroData);
    }
}
