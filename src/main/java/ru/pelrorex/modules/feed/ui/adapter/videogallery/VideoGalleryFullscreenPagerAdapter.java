/*
 * Supplies a ViewPager with one full-screen page per video in the given list, showing the video's
 * thumbnail and name. Tapping the video frame opens the video's address in a browser; that address
 * is built from the video link and the base URL of the locale holder. Each page's key object is
 * its own inflated view, so destroyItem can remove it directly and isViewFromObject can compare by
 * identity. The page count is read from the list on every call.
 */
package ru.pelrorex.modules.feed.ui.adapter.videogallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Video;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class VideoGalleryFullscreenPagerAdapter extends PagerAdapter {

	private Context ctx;
	private List<Video> videos;
	private ILocaleHolder localeHolder;

	public VideoGalleryFullscreenPagerAdapter(Context ctx, List<Video> videos, ILocaleHolder localeHolder) {
		this.ctx = ctx;
		this.videos = videos;
		this.localeHolder = localeHolder;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		// Inflated without attaching, because the view is added to the container explicitly
		// further down, as PagerAdapter requires instantiateItem to do.
		View v = LayoutInflater.from(ctx).inflate(R.layout.item_video_page, container, false);
		TextView desc = Views.find(v, R.id.description);
		View videoFrame = Views.find(v, R.id.video_frame);
		ImageView videoThumbnail = Views.find(v, R.id.thumbnail);

		Video video = videos.get(position);
		// The URL is resolved once per page and captured by the click lambda, so every tap on that
		// page reuses it.
		final String videoUrl = FeedHelper.getVideoUrl(video.getLink(), localeHolder.getBaseUrl());

		videoFrame.setOnClickListener(view -> AndroidUtils.openUrlInBrowser(container.getContext(), videoUrl));

		// The placeholder shows while the thumbnail loads and stays if loading fails.
		Glide.with(ctx).load(video.getImageThumb())
				.placeholder(R.drawable.img_placeholder)
				.error(R.drawable.img_placeholder)
				.into(videoThumbnail);
		desc.setText(video.getName());
		container.addView(v);

		// Returning the view itself is what makes the identity check in isViewFromObject work.
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem, so this cast holds.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}
}
