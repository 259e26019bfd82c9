/*
 * Binds a paged strip of the feed item's videos. Each bind builds a new pager adapter from the
 * item's video list and the shared show-images setting, hands it the stored click callback and
 * installs it on the ViewPager. The page margin comes from a dimension resource, negated, and two
 * pages are kept alive on each side of the current one.
 */
package ru.pelrorex.ui.holders.feed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import ru.pelrorex.ui.adapter.feed.videogallery.VideoGalleryItemPagerAdapter;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.util.callbacks.ICallback;

public class VideoGalleryHolder extends BaseItemHolder<FeedItem> {


    private ViewPager videoPager;
    private ShowImgsHolder showImgsHolder;
    private ICallback<Integer> onVideoClick;

    public VideoGalleryHolder(View itemView, ShowImgsHolder showImgsHolder) {
        super(itemView);
        this.showImgsHolder = showImgsHolder;
        videoPager = (ViewPager) Views.find(itemView, 2131427505);
    }

    @Override
    public void bindData(FeedItem gallery) {

        final Context ctx = itemView.getContext();

        VideoGalleryItemPagerAdapter adapter = new VideoGalleryItemPagerAdapter(ctx, gallery.getFeed().getVideos(), showImgsHolder);
        // onVideoClick is read here at bind time, so setOnVideoClick must be called before
        // bindData. If it is called later, clicks keep reaching the old callback, or none, until
        // the next bind.
        adapter.setOnPageClick(onVideoClick);
        videoPager.setAdapter(adapter);
        videoPager.setPageMargin(-((int) ctx.getResources().getDimension(2131231046)));
        // Setting count of offset pages
        videoPager.setOffscreenPageLimit(2);
    }

    public void setOnVideoClick(ICallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }
}
