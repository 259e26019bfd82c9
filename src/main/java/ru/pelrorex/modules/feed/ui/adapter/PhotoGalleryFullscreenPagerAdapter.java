/*
 * Builds full-screen photo pages for a ViewPager from a list of Feed entries, each showing a
 * zoomable image, its description and a comments footer. instantiateItem inflates a page, fills it
 * from the Feed at that position, starts an asynchronous Glide bitmap load and adds the page to
 * the container, and destroyItem removes it again. All pages share one showContent flag: a tap on
 * any photo or description flips it and fades the hiding_views block of every attached page, and
 * pages created while it is false start hidden. setItems does not notify the pager, so it has to
 * be called before the pager asks for pages.
 */
package ru.pelrorex.modules.feed.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.List;

import ru.pelrorex.modules.comments.ui.util.CommentsUtils;
import ru.pelrorex.modules.comments.ui.views.CommentsFooter;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class PhotoGalleryFullscreenPagerAdapter extends PagerAdapter {
	private Context ctx;
	private Boolean showContent;

	private List<Feed> photos;

	private TCallback<Boolean> onTap;
	private TCallback<Feed> onCommentsTap;

	public PhotoGalleryFullscreenPagerAdapter(Context ctx) {
		this.ctx = ctx;
		showContent = true;
	}

	public void setItems(List<Feed> photos) {
		this.photos = photos;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = LayoutInflater.from(ctx).inflate(R.layout.item_photo_page, container, false);

		Feed photo = photos.get(position);

		SubsamplingScaleImageView photoView = Views.find(v, R.id.photo);
		ProgressView progress = Views.find(v, R.id.progress);
		ZeroDataView zeroData = Views.find(v, R.id.zero_data);
		TextView desc = Views.find(v, R.id.description);
		CommentsFooter commentsFooter = Views.find(v, R.id.comments_footer);

		// The zero-data view gets its message and image before the load starts, so a failed load
		// only has to make it visible.
		prepareZeroData(zeroData);

		initDescription(container, photo, desc);

		initCommentsFooter(photo, commentsFooter);

		initPhoto(container, photo, photoView, progress, zeroData);

		// The page is added before getHidingViews runs so that, while content is hidden, the new
		// page's own overlay is among the views faded out; the zero duration hides it with no
		// visible fade.
		container.addView(v);

		if (!showContent) {
			AnimUtils.fadeOut(0, getHidingViews(container));
		}

		return v;
	}

	private void initDescription(ViewGroup container, Feed photo, TextView desc) {
		String htmlData = photo.getContent();
		desc.setText(FeedHelper.makePhotoDescriptionText(ctx, htmlData));
		TextUtils.makeTextViewLinkClickable(desc);
		desc.setOnClickListener(v -> onContentTap(container));
	}

	private void initCommentsFooter(Feed photo, CommentsFooter commentsFooter) {
		CommentsUtils.makeTextWithCommentCount(ctx, "", photo.getCommentCount(), photo.isHot());
		commentsFooter.setCommentsCount(photo.getCommentCount(), photo.isHot());
		// The lambda captures this page's Feed, so the callback reports the photo whose footer was
		// tapped, whatever page the pager shows later.
		commentsFooter.setShowCommentsCallback(aVoid -> {
			if (onCommentsTap != null) {
				onCommentsTap.handle(photo);
			}
		});
	}

	private void initPhoto(ViewGroup container, Feed photo, SubsamplingScaleImageView photoView, ProgressView progress, ZeroDataView zeroData) {
		photoView.setOnClickListener(v -> onContentTap(container));
		loadPhoto(photo, photoView, progress, zeroData);
	}

	private void loadPhoto(Feed photo, SubsamplingScaleImageView photoView, ProgressView progress, ZeroDataView zeroData) {
		// The progress view stays up until one of the target's callbacks fires: on failure it
		// gives way to the zero-data view, and on success to the decoded bitmap.
		ViewUtils.show(progress);
		Glide.with(ctx)
				.load(photo.getImage())
				.asBitmap()
				.into(new ViewTarget<SubsamplingScaleImageView, Bitmap>(photoView) {
					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						ViewUtils.hide(progress);
						showZeroData(zeroData);
					}

					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						photoView.setImage(ImageSource.cachedBitmap(resource));
						ViewUtils.hide(progress);
					}
				});
	}

	private void onContentTap(ViewGroup container) {
		// The flag is flipped before fading, so both the fade direction and the value passed to
		// onTap are the new state; a first tap sets false and fades every overlay out over 250 ms.
		showContent = !showContent;

		View[] hidingViews = getHidingViews(container);
		if (showContent) {
			AnimUtils.fadeIn(250, hidingViews);
		} else {
			AnimUtils.fadeOut(250, hidingViews);
		}

		if (onTap != null) {
			onTap.handle(showContent);
		}
	}

	private View[] getHidingViews(ViewGroup container) {
		// Holds one slot per attached page in child order, so three attached pages give three
		// entries; a slot is null when that child has no hiding_views view.
		View[] hiding = new View[container.getChildCount()];

		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			View childHidingViews = child.findViewById(R.id.hiding_views);
			hiding[i] = childHidingViews;
		}

		return hiding;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem returns the page view itself as the key, so the key is the view to
		// remove, and once removed it no longer appears in getHidingViews.
		View view = (View)object;
		container.removeView(view);
	}

	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(photos) ? 0 : photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	public void setOnTap(TCallback<Boolean> onTap) {
		this.onTap = onTap;
	}

	public void setOnCommentsTap(TCallback<Feed> onCommentsTap) {
		this.onCommentsTap = onCommentsTap;
	}

	private void prepareZeroData(ZeroDataView zeroData) {
		zeroData.setMessage(R.string.error_load_image);
		zeroData.setImage(R.drawable.img_no_image);
		zeroData.clearAction();
	}

	private void showZeroData(ZeroDataView zeroData) {
		ViewUtils.show(zeroData);
	}
}
