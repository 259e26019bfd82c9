/*
 * Shows a feed item's videos as a horizontally paged gallery. Each bindData builds a fresh adapter
 * from the item's videos and passes it whatever click callback is set at that moment.
 * setOnVideoClick therefore has to be called before bindData to affect that bind.
 */
package ru.pelrorex.modules.feed.ui.holders;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.adapter.videogallery.VideoGalleryItemPagerAdapter;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class VideoGalleryHolder extends BaseItemHolder<FeedItem> {

    private ViewPager videoPager;
    private TCallback<Integer> onVideoClick;

    private UIPreferences uiPrefs;

    public VideoGalleryHolder(View itemView, UIPreferences uiPrefs) {
        super(itemView);

        this.uiPrefs = uiPrefs;
        this.videoPager = Views.find(itemView, R.id.pager);
    }

    @Override
    public void bindData(FeedItem gallery) {
        Context context = itemView.getContext();
        VideoGalleryItemPagerAdapter adapter = new VideoGalleryItemPagerAdapter(context,
                gallery.getFeed().getVideos(), uiPrefs);
        adapter.setOnPageClick(onVideoClick);
        videoPager.setAdapter(adapter);

        // The dimension is negated, so a value of 16 px gives a page margin of -16, which draws
        // neighbouring pages closer to each other.
        int margin = -(int) context.getResources().getDimension(R.dimen.view_pager_gallery_margin);
        videoPager.setPageMargin(margin);
        // Keeps up to two pages on each side of the current one created.
        videoPager.setOffscreenPageLimit(2);
    }

    public void setOnVideoClick(TCallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }
}
