/*
 * Builds one full-screen ViewPager page per video, showing the video's thumbnail and name. Tapping
 * the video area opens a browser at the URL that FeedHelper.getVideoUrl derives from the video's
 * link. Each page is inflated in instantiateItem, added to the container and returned as its own
 * key. isViewFromObject can therefore match pages by identity, and destroyItem can remove the
 * returned object directly.
 */
package ru.pelrorex.ui.adapter.feed.videogallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.pelrorex.api.model.video.Video;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.AndroidUtils;

public class VideoGalleryFullscreenPagerAdapter extends PagerAdapter {
    /**
     * The list is kept as given, and getCount and instantiateItem read it each time, so the pager
     * sees a change to it only after notifyDataSetChanged.
     */
    private List<Video> videos;
    private Context context;

    public VideoGalleryFullscreenPagerAdapter(final Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(2130903304, container, false);
        TextView description = (TextView) Views.find(v, 2131427768);
        View videoViewContainer = Views.find(v, 2131427805);
        ImageView videoThumbnail = (ImageView) Views.find(v, 2131427806);

        Video video = videos.get(position);
        // The URL is worked out once per page and captured by the click listener, so a tap does no
        // further lookup.
        final String videoUrl = FeedHelper.getVideoUrl(video.getLink());
        videoViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container's context is used to start the browser, not the context passed to
                // the constructor.
                AndroidUtils.openUrlInBrowser(container.getContext(), videoUrl);
            }
        });
        // One drawable is used both while the image loads and as the fallback when loading fails.
        Glide.with(context).load(video.getImageThumb()).placeholder(2130838101).error(2130838101).into(videoThumbnail);
        description.setText(video.getName());
        container.addView(v);
        // Returning the view itself makes it the page key, which isViewFromObject compares by
        // reference.
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
