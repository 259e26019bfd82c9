/*
 * Builds the index page's section views from IndexPageSectionContainer data: feed lists, match
 * groups, trends, polls and a video gallery. Each create method returns null when the container
 * has no items. Otherwise it inflates one view per item (one in all for video), binds it through a
 * holder, and wires click callbacks that open content, an activity or another sidebar section. The
 * activity, ContentManager and image setting are fixed at construction and shared by all builders.
 * Section buttons route through OpenSectionCallback to MainActivity's content switcher.
 */
package ru.pelrorex.ui.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.model.Trend;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.FeedType;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.ui.activities.AppLinkActivity;
import ru.pelrorex.ui.activities.MainActivity;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.drawer.Sidebar;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.holders.feed.ArticleHolder;
import ru.pelrorex.ui.holders.feed.NewsHolder;
import ru.pelrorex.ui.holders.feed.PostHolder;
import ru.pelrorex.ui.holders.feed.VideoGalleryHolder;
import ru.pelrorex.ui.holders.polls.PollViewHolder;
import ru.pelrorex.ui.items.TrendItem;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.ui.items.index.MatchGroup;
import ru.pelrorex.ui.items.polls.PollItem;
import ru.pelrorex.ui.views.sections.ListSectionView;
import ru.pelrorex.ui.views.sections.MatchSectionView;
import ru.pelrorex.ui.views.sections.PollsSectionView;
import ru.pelrorex.ui.views.sections.VideoSectionView;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.VoteCallback;

public class SectionBuilder {

    /**
     * Held as Activity but always a MainActivity, since the constructor accepts only that type;
     * OpenSectionCallback relies on this for its cast.
     */
    private Activity act;
    private ContentManager contentManager;
    /**
     * Handed only to the article and video-gallery holders.
     */
    private ShowImgsHolder showImgs;

    public SectionBuilder(MainActivity act, ContentManager contentManager, ShowImgsHolder showImgs) {
        this.act = act;
        this.showImgs = showImgs;
        this.contentManager = contentManager;
    }

    public ListSectionView createFeedSection(IndexPageSectionContainer<FeedItem> sectionItem) {

        // An empty item list returns null rather than an empty section, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(sectionItem.getItems())) {
            return null;
        }

        // The section's doc type picks one layout and one holder for every item, and also which
        // sidebar section the button opens.
        FeedType feedType = FeedType.byDocTypeId(sectionItem.getDocTypeId());
        final List<FeedItem> data = sectionItem.getItems();
        // Indexed like data, so a press at position i maps back to data.get(i).
        View[] items = new View[data.size()];
        // default sidebar item for current section (index page!)
        int sidebarItem = Sidebar.INDEX.id;

        for (int i = 0; i < data.size(); i++) {
            FeedItem item = data.get(i);
            View view = null;
            BaseItemHolder<FeedItem> holder = null;
            switch (feedType) {
                case NEWS:
                    // Overwrites the INDEX default on each pass; the type is fixed for the whole
                    // loop, so the value is the same every time.
                    sidebarItem = Sidebar.NEWS.id;
                    view = LayoutInflater.from(act).inflate(R.layout.item_news, null, false);
                    holder = new NewsHolder(view);
                    break;
                case ARTICLES:
                    sidebarItem = Sidebar.ARTICLES.id;
                    view = LayoutInflater.from(act).inflate(R.layout.item_article, null, false);
                    holder = new ArticleHolder(view, showImgs);
                    break;
                case BLOGPOSTS:
                    sidebarItem = Sidebar.TRIBUNE.id;
                    view = LayoutInflater.from(act).inflate(R.layout.item_post, null, false);
                    holder = new PostHolder(view);
                    break;
                // Other feed types get no holder, and sidebarItem stays INDEX.
                default:
                    break;
            }

            // A skipped item leaves a null slot in items rather than shifting later views, so view
            // positions stay aligned with data indexes.
            if (holder == null) {
                Logger.error(this, "Can not provide ViewHolder for item of type " + feedType + " (" + sectionItem.getDocTypeId() + "), skip item.");
            } else {
                holder.bindData(item);
                items[i] = view;
            }
        }

        // The position is used directly as an index into data, and the item is opened with the
        // INDEX cache type.
        ICallback<Integer> onItemPressed = (position) -> {
            final FeedItem feedItem = data.get(position);
            FeedHelper.openContent(act, feedItem, contentManager, CacheType.INDEX);
        };

        final int itemToOpen = sidebarItem;
        ICallback<Void> onButtonPressed = new OpenSectionCallback(itemToOpen);

        return new ListSectionView(act)
                .withItems(items)
                .withRemovingLastDivider(true)
                .withTitle(sectionItem.getTitle())
                .withButton(sectionItem.getButtonTitle())
                .withItemPressedCallback(onItemPressed)
                .withButtonPressedCallback(onButtonPressed)
                .create();
    }

    public MatchSectionView createMatchSection(IndexPageSectionContainer<MatchGroup> sectionItem) {

        // Same null-on-empty rule as the feed section.
        if (CollectionUtils.isEmpty(sectionItem.getItems())) {
            return null;
        }

        // Each match opens MatchActivity by the match's id; the section button switches to the
        // match centre.
        ICallback<MatchItem> onMatchClicked = (item) -> act.startActivity(MatchActivity.newIntent(act, item.getId()));
        ICallback<Void> onAllMatchesClicked = new OpenSectionCallback(Sidebar.MATCH_CENTER.id);

        return new MatchSectionView(act)
                .withGroups(sectionItem.getItems())
                .withOnMatchClick(onMatchClicked)
                .withButton(sectionItem.getButtonTitle())
                .withOnSectionButtonClick(onAllMatchesClicked)
                .create();
    }

    public ListSectionView createTrendsSection(IndexPageSectionContainer<TrendItem> sectionItem) {

        if (CollectionUtils.isEmpty(sectionItem.getItems())) {
            return null;
        }

        // Created before the loop so that its container can serve as the inflation parent.
        ListSectionView sectionView = new ListSectionView(act);

        final List<TrendItem> data = sectionItem.getItems();
        View[] items = new View[data.size()];

        for (int i = 0; i < data.size(); i++) {
            TrendItem item = data.get(i);

            // Passing the container with attachToRoot false gives the row the container's layout
            // params without adding the row to it.
            View trendItem = LayoutInflater.from(act).inflate(R.layout.item_trend, sectionView.getContainer(), false);

            TextView tagName = (TextView) Views.find(trendItem, R.id.tv_tag_name);
            tagName.setText(item.getName());

            TextView trendPosition = (TextView) Views.find(trendItem, R.id.tv_trend_position);
            trendPosition.setText(String.valueOf(item.getPlace()));

            ImageView image = (ImageView) Views.find(trendItem, R.id.image);
            // Glide decodes the image to a bitmap, center-crops it and applies the app's crop
            // transformation. The overridden setResource below then shows a circular drawable
            // instead of the plain bitmap.
            Glide.with(act)
                    .load(item.getImage())
                    .asBitmap()
                    .centerCrop()
                    .transform(new ImageLoader.CropBitmapTransformation(act))
                    .into(new BitmapImageViewTarget(image) {

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(act.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            image.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            items[i] = trendItem;
        }

        // A tap builds a Tag from the trend's id, applink and name, and opens it through
        // AppLinkActivity. This section sets no button callback.
        ICallback<Integer> onTrendClicked = (position) -> {
            Trend t = data.get(position).getTrend();
            Tag tag = new Tag(t.getId(), t.getApplink(), t.getName());
            AppLinkActivity.startFromTag(act, tag);
        };

        return sectionView
                .withItems(items)
                .withRemovingLastDivider(true)
                .withTitle(sectionItem.getTitle())
                .withButton(sectionItem.getButtonTitle())
                .withItemPressedCallback(onTrendClicked)
                .create();
    }

    public PollsSectionView createPollsSection(IndexPageSectionContainer<PollItem> sectionItem, final VoteCallback onVoted, final ICallback<Long> selectionUpdateRequester) {

        PollsSectionView pollsSectionView = null;

        // Same empty check as the other sections; on empty input the method returns the null it
        // started with.
        if (!CollectionUtils.isEmpty(sectionItem.getItems())) {
            final List<PollItem> data = sectionItem.getItems();
            View[] items = new View[data.size()];
            // Holders are keyed by poll id for the section view. A repeated id replaces the
            // earlier holder in the map, while both views stay in items.
            Map<Long, PollViewHolder> holdersByIds = new HashMap<Long, PollViewHolder>(data.size());

            for (int i = 0; i < data.size(); i++) {
                PollItem item = data.get(i);
                View pollItem = LayoutInflater.from(act).inflate(R.layout.item_poll, null, false);
                // Each holder gets onVoted, so votes go back to the caller;
                // selectionUpdateRequester is handed to the section view instead.
                PollViewHolder holder = new PollViewHolder(pollItem, onVoted);
                holdersByIds.put(item.getId(), holder);
                holder.bindData(item);

                items[i] = pollItem;
            }
            pollsSectionView = new PollsSectionView(act)
                    .withSelectionUpdateRequester(selectionUpdateRequester)
                    .withTitle(sectionItem.getTitle())
                    .withHolders(holdersByIds)
                    .withItems(items)
                    .create();
        }

        return pollsSectionView;
    }

    public VideoSectionView createVideoSection(IndexPageSectionContainer<FeedItem> sectionItem) {

        VideoSectionView videoSectionView = null;
        if (!CollectionUtils.isEmpty(sectionItem.getItems())) {
            View videoItem = LayoutInflater.from(act).inflate(R.layout.item_videogallery, null, false);
            // Only the first item is shown; the rest of the list is ignored.
            final FeedItem galleryItem = sectionItem.getItems().get(0);

            VideoGalleryHolder holder = new VideoGalleryHolder(videoItem, showImgs);
            // A video tap opens this gallery item at the tapped position.
            holder.setOnVideoClick((position) -> FeedHelper.openContent(act, galleryItem, position));
            holder.bindData(galleryItem);

            videoSectionView = new VideoSectionView(act).withTitle(sectionItem.getTitle()).withView(videoItem).create();
        }

        return videoSectionView;
    }

    /**
     * An inner, non-static class so it can reach act; each press shows the stored sidebar id
     * through MainActivity's content switcher.
     */
    private class OpenSectionCallback implements ICallback<Void> {

        private int sidebarItem;

        public OpenSectionCallback(int sidebarItem) {
            this.sidebarItem = sidebarItem;
        }

        @Override
        public void handle(Void arg) {
            ((MainActivity) act).getContentSwitcher().show(sidebarItem);
        }
    }
}
