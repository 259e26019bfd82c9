/*
 * Shows a list of match videos with optional ad banners; each view type is a layout id, inflated
 * directly and mapped to a video holder, a banner holder or a plain holder. Video rows bind
 * thumbnail, title, info and like state, and optionally a 1-based number badge. Taps on a row open
 * the video and taps on the like icon add a like, both through the Callback. Banner rows hand
 * their container to the Callback to fill.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model2.MatchVideo;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.drawable.VideoNumberDrawable;
import ru.pelrorex.modules.match.ui.holders.MoPubBannerHolder;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;
import ru.pelrorex.modules.match.ui.items.video.MatchVideoItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchVideosAdapter extends TableAdapter {

	private final Callback callback;
	private final boolean showNumber;
	private final ImageLoader imageLoader;

	/**
	 * Implemented by the owner of the list; the adapter only forwards ad binding, video clicks and
	 * like requests to it.
	 */
	public interface Callback {
		void bindAd(LinearLayout adContainer);
		void onVideoClick(MatchVideo video);
		void addLike(long videoId);
	}

	public MatchVideosAdapter(ImageLoader imageLoader, Callback callback, boolean showNumber) {
		this.callback = callback;
		this.showNumber = showNumber;
		this.imageLoader = imageLoader;

		// Row ids come from each item's getId, so items need distinct ids for RecyclerView to
		// track them across updates.
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(viewType, parent, false);
		// Video rows get the full holder, banner rows the banner holder, and any other type a
		// plain holder that onBindViewHolder never binds.
		return viewType == MatchVideoItem.VIEW_TYPE ? new ViewHolder(view, showNumber) : viewType == MoPubBannerItem.VIEW_TYPE ? new MoPubBannerHolder(view) : new SimpleViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		if (item.getViewType() == MatchVideoItem.VIEW_TYPE) {
			MatchVideoItem videoItem = (MatchVideoItem) item;
			((ViewHolder) holder).bind(videoItem.video);
		} else if (item.getViewType() == MoPubBannerItem.VIEW_TYPE) {
			LinearLayout bannerView = ((MoPubBannerHolder)holder).getBannerView();
			callback.bindAd(bannerView);
		}
	}

	private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private final TextView infoText;
		private final TextView likesText;
		private final TextView titleText;
		private final ImageView thumbImage;
		private final View likesImage;
		private final View numberView;
		/**
		 * Set by bind and read by onClick, so clicks before the first bind do nothing.
		 */
		private MatchVideo video;

		public ViewHolder(View itemView, boolean showNumber) {
			super(itemView);

			infoText = (TextView) Views.find(itemView, R.id.video_info);
			titleText = (TextView) Views.find(itemView, R.id.video_title);
			thumbImage = (ImageView) Views.find(itemView, R.id.video_thumbnail);
			likesText = (TextView) Views.find(itemView, R.id.video_likes_count);
			likesImage = Views.find(itemView, R.id.video_likes_icon);
			// The number view is looked up only when numbering is enabled; otherwise it stays null
			// and bind skips the badge.
			numberView = showNumber ? itemView.findViewById(R.id.video_number) : null;

			itemView.setOnClickListener(this);
			likesImage.setOnClickListener(this);
		}

		public void bind(MatchVideo video) {
			this.video = video;

			imageLoader.loadThumbnail(video.getThumbnailUrl(), thumbImage);

			if (numberView != null) {
				// The badge drawable is created once per view and kept when the holder is
				// recycled; only its number changes.
				VideoNumberDrawable drawable = (VideoNumberDrawable) numberView.getBackground();
				if (drawable == null) {
					drawable = new VideoNumberDrawable(itemView.getResources());
					ViewCompat.setBackground(numberView, drawable);
				}

				// Numbers are 1-based: the row at adapter position 0 shows 1.
				drawable.setNumber(getAdapterPosition() + 1);
			}

			titleText.setText(video.getTitle());
			infoText.setText(video.getInfo());
			likesText.setText(String.valueOf(video.getLikesCount()));
			likesText.setSelected(video.isLiked());
			likesImage.setActivated(video.isLiked());
		}

		@Override
		public void onClick(View view) {
			if (video != null) {
				if (view == likesImage) {
					// A like is requested only for a video not yet liked, so repeated taps on the
					// icon do not send it again.
					if (!video.isLiked()) {
						callback.addLike(video.getId());
					}
				} else {
					callback.onVideoClick(video);
				}
			}
		}
	}

}
