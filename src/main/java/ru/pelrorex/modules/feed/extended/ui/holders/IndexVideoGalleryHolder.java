/*
 * Binds a video-gallery feed item into a ViewPager. The constructor creates one pager adapter from
 * the UI preferences and click listener and attaches it once for the holder's lifetime. Each
 * bindData call then hands that same adapter the item's gallery and refreshes it.
 */
package ru.pelrorex.modules.feed.extended.ui.holders;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexVideogalleryBinding;
import ru.pelrorex.modules.feed.extended.ui.adapters.pagers.IndexVideoGalleryItemPagerAdapter;
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem;

public class IndexVideoGalleryHolder extends BaseItemHolder<IndexVideoGalleryItem> {

    private final ItemIndexVideogalleryBinding binding;
    private IndexVideoGalleryItemPagerAdapter adapter;

    public IndexVideoGalleryHolder(ItemIndexVideogalleryBinding binding, UIPreferences uiPreferences, IndexVideoGalleryItemPagerAdapter.OnVideoGalleryClickListener onVideoGalleryClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        adapter = new IndexVideoGalleryItemPagerAdapter(uiPreferences, onVideoGalleryClickListener);
        binding.pager.setAdapter(adapter);
        // The margin is negated, so neighbouring pages overlap the current one instead of being
        // spaced apart.
        binding.pager.setPageMargin(-(int) itemView.getResources().getDimension(R.dimen.view_pager_gallery_margin));
    }

    @Override
    public void bindData(IndexVideoGalleryItem view) {
        // An empty gallery skips the whole update, so the pager keeps showing whatever gallery the
        // adapter last held.
        if (view.getVideogallery().getSize() > 0) {
            // Integer halving keeps about half the pages alive; 7 videos give a limit of 3, while
            // 1 video gives 0, which ViewPager raises to its minimum of 1.
            binding.pager.setOffscreenPageLimit(view.getVideogallery().getSize() / 2);
            adapter.setVideoGallery(view.getVideogallery());
            adapter.notifyDataSetChanged();
        }
    }

}
