/*
 * Builds compact ViewPager pages for a video gallery, each showing a video's thumbnail, its name
 * and a position label. The label is formatted from a string resource with the 1-based position
 * and the page count. ShowImgsHolder decides, each time a page is created, whether the thumbnail
 * is loaded with Glide or a fixed drawable is shown. A tap on a page is forwarded as the page
 * index to the callback set through setOnPageClick.
 */
package ru.pelrorex.ui.adapter.feed.videogallery;

import android.content.Context;
import android.support.design.R;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.pelrorex.api.model.video.Video;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.util.callbacks.ICallback;

public class VideoGalleryItemPagerAdapter extends PagerAdapter {
    /**
     * Null until setOnPageClick is called, and taps are ignored while it is null; it can be set or
     * replaced at any time because each click reads it.
     */
    private ICallback<Integer> onClick;

    private List<Video> videos;
    private Context ctx;
    private ShowImgsHolder showImgsHolder;

    public VideoGalleryItemPagerAdapter(final Context ctx, List<Video> videos, ShowImgsHolder showImgsHolder) {
        this.ctx = ctx;
        this.videos = videos;
        this.showImgsHolder = showImgsHolder;
    }

    public void setOnPageClick(ICallback<Integer> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(ctx).inflate(2130903306, container, false);

        Video video = videos.get(position);

        ImageView videoThumbnail = (ImageView) Views.find(v, 2131427806);
        TextView videoTitle = (TextView) Views.find(v, R.id.title);
        TextView positionInList = (TextView) Views.find(v, 2131427807);

        videoTitle.setText(video.getName());
        // The position is zero-based, so the first of five pages is formatted with 1 and 5.
        positionInList.setText(ctx.getString(2131165609, position + 1, getCount()));
        // Checked for each page as it is created, so a change in the holder affects only pages
        // built afterwards.
        if (showImgsHolder.get()) {
            Glide.with(ctx).load(video.getImageThumb()).placeholder(2130838101).error(2130838101).into(videoThumbnail);
        } else {
            // With images off the placeholder is set directly, so no request is made.
            videoThumbnail.setImageResource(2130838101);
        }

        // Each page gets its own listener that holds the page's index, so a click needs no lookup
        // from the view.
        v.setOnClickListener(new VideoClickListener(position));

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed here is the view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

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
