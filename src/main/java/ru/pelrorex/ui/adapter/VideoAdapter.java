/*
 * Shows a list of match videos in a table whose rows may also include headers, section or legend
 * rows and ad slots. Each item's view type is a layout resource, which is inflated directly and
 * picks the holder. Video rows bind thumbnail, title, info and likes, and can show a 1-based
 * number. Clicks and ad binding are passed to a Callback given at construction.
 */
package ru.pelrorex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.MatchVideo;
import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.VideoNumberDrawable;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.video.MatchVideoItem;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;

public class VideoAdapter extends TableAdapter {
    private final ImageLoader mLoader;
    private final boolean mShowNumber;
    private final Callback mCallback;

    public VideoAdapter(ImageLoader loader, Callback callback, boolean showNumber) {
        mLoader = loader;
        mCallback = callback;
        mShowNumber = showNumber;
        // Stable ids let RecyclerView keep row views across data changes; getItemId returns each
        // item's own id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, so it is inflated as is before the holder
        // is chosen.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.video_view_holder:
                return new ViewHolder(view, mShowNumber);
            default:
                // Any other layout gets a plain holder, and onBindViewHolder binds nothing into
                // it.
                return new SimpleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        switch (item.getViewType()) {
            case R.layout.video_view_holder:
                MatchVideoItem videoItem = (MatchVideoItem) item;
                ((ViewHolder) holder).bind(videoItem.video);
                break;
            case R.layout.genta_ad_layout:
                // The ad layout's root must be a FrameLayout; what goes into it is left to the
                // callback.
                mCallback.bindAd((FrameLayout) holder.itemView);
                break;
        }
    }

    public interface Callback {

        void onVideoClick(MatchVideo video);

        void addLike(long id);
        void bindAd(FrameLayout ad);
    }


    /**
     * Holds the row's views and the video it last bound, which click handling reads.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View numberView;
        private final TextView titleText;
        private final TextView infoText;
        private final ImageView thumbImage;
        private final TextView likesText;
        private final View likesImage;
        private MatchVideo video;

        public ViewHolder(View view, boolean showNumber) {
            super(view);
            // With numbering off the number view is not looked up at all, and bind skips it.
            numberView = showNumber ? view.findViewById(R.id.number) : null;
            titleText = Views.find(view, R.id.title);
            infoText = Views.find(view, R.id.info);
            thumbImage = Views.find(view, R.id.thumbnail);
            likesText = Views.find(view, R.id.count);
            likesImage = Views.find(view, R.id.like);
            view.setOnClickListener(this);
            // Both the row and the like icon use this holder as listener; onClick tells them apart
            // by the clicked view.
            likesImage.setOnClickListener(this);
        }

        public void bind(MatchVideo video) {
            this.video = video;
            mLoader.loadThumbnail(video.getThumbnailUrl(), thumbImage);
            if (numberView != null) {
                // The number drawable is created on the first bind and then reused from the view's
                // background on later binds.
                VideoNumberDrawable drawable = (VideoNumberDrawable) numberView.getBackground();
                if (drawable == null) {
                    drawable = new VideoNumberDrawable(itemView.getResources());
                    ViewCompat.setBackground(numberView, drawable);
                }
                // The number counts every row including headers: adapter position 2 shows 3.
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
            // A click before any bind has no video and is ignored.
            if (video != null) {
                if (view == likesImage) {
                    // A like is only sent for a video not yet liked, so tapping a liked icon does
                    // nothing.
                    if (!video.isLiked()) {
                        mCallback.addLike(video.getId());
                    }
                } else {
                    mCallback.onVideoClick(video);
                }
            }
        }
    }
}
