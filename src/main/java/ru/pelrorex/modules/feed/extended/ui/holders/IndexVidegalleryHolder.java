/*
 * View holder that shows a video gallery item as a horizontal ViewPager. The constructor creates
 * the pager adapter once and passes it the UI preferences and click listener. Each bind hands the
 * gallery to that adapter.
 */
package ru.pelrorex.modules.feed.extended.ui.holders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.ui.adapters.pagers.IndexVideoGalleryItemPagerAdapter;
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem;

public class IndexVidegalleryHolder extends BaseItemHolder<IndexVideoGalleryItem> {

    private ViewPager pager;
    private IndexVideoGalleryItemPagerAdapter adapter;

    public IndexVidegalleryHolder(View itemView, UIPreferences uiPreferences, IndexVideoGalleryItemPagerAdapter.OnVideoGalleryClickListener listener) {
        super(itemView);
        pager = ((ViewPager) itemView.findViewById(R.id.pager));
        adapter = new IndexVideoGalleryItemPagerAdapter(uiPreferences, listener);
        pager.setAdapter(adapter);
        // A negative page margin makes adjacent pages overlap by the margin dimension, so
        // neighbouring pages sit closer together.
        pager.setPageMargin(-(int) itemView.getResources().getDimension(R.dimen.view_pager_gallery_margin));
    }

    @Override
    public void bindData(IndexVideoGalleryItem item) {
        // An empty gallery skips binding and leaves the pager as it was.
        if (item.getVideogallery().getSize() > 0) {
            // Keeps about half the pages alive on each side; 5 videos give a limit of 2. For a
            // single video the limit is 0, which ViewPager raises to its minimum of 1.
            pager.setOffscreenPageLimit(item.getVideogallery().getSize() / 2);
            adapter.setVideoGallery(item.getVideogallery());
            adapter.notifyDataSetChanged();
        }
    }
}
