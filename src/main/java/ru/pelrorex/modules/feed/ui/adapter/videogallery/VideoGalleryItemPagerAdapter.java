/*
 * Supplies ViewPager pages for a compact video gallery, each with a thumbnail, the video title and
 * a "position out of count" label. Thumbnails are loaded only when the UI preferences allow
 * images; otherwise the placeholder is shown. A tap on a page reports that page's index through an
 * optional callback set with setOnPageClick. Because the callback is read when the tap happens, it
 * can be set before or after pages are created.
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

import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Video;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class VideoGalleryItemPagerAdapter extends PagerAdapter {

	private Context ctx;
	private List<Video> videos;
	private UIPreferences uiPrefs;
	/**
	 * Stays null until setOnPageClick is called; taps made while it is null do nothing.
	 */
	private TCallback<Integer> onClick;

	public VideoGalleryItemPagerAdapter(Context ctx, List<Video> videos, UIPreferences uiPrefs) {
		this.ctx = ctx;
		this.videos = videos;
		this.uiPrefs = uiPrefs;
	}

	public void setOnPageClick(TCallback<Integer> onClick) {
		this.onClick = onClick;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = LayoutInflater.from(ctx).inflate(R.layout.item_videogallery_video, container, false);

		Video video = videos.get(position);

		ImageView thumb = Views.find(v, R.id.thumbnail);
		TextView videoTitle = Views.find(v, R.id.title);
		TextView positionInList = Views.find(v, R.id.position);

		videoTitle.setText(video.getName());
		// Position is zero-based but the label is one-based, so the third of five pages passes 3
		// and 5 to the format string.
		positionInList.setText(ctx.getString(R.string.d_out_of_d, position + 1, getCount()));
		// With images turned off, the placeholder is set directly and no image request is made.
		if (uiPrefs.showImages()) {
			Glide.with(ctx).load(video.getImageThumb())
					.placeholder(R.drawable.img_placeholder)
					.error(R.drawable.img_placeholder)
					.into(thumb);
		} else {
			thumb.setImageResource(R.drawable.img_placeholder);
		}

		// Each page gets its own listener holding its index.
		v.setOnClickListener(new VideoClickListener(position));

		container.addView(v);

		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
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

	/**
	 * Holds only the page index and reads the outer onClick field at click time.
	 */
	private class VideoClickListener implements View.OnClickListener {

		private int position;

		public VideoClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (onClick != null) {
				onClick.handle(position);
			}
		}
	}
}
