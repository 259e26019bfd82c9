/*
 * Builds the views for the index-page sections. Each create method returns null when its section
 * has no items. Otherwise it inflates one layout per item, fills it in through a holder or by
 * setting the widgets directly, and passes the views and click callbacks to a section-view builder
 * chain that ends in create(). The constructor's activity and collaborators are shared by every
 * method. The callbacks capture them and run later, when the user taps: item taps open content or
 * app links, and section buttons either switch the sidebar by name or start ContainerActivity with
 * a fragment.
 */
package ru.pelrorex.modules.feed.extended.ui.builders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Trend;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.modules.feed.extended.ui.items.index.MatchGroup;
import ru.pelrorex.modules.feed.extended.ui.views.MatchSectionView;
import ru.pelrorex.modules.feed.extended.ui.views.VideoSectionView;
import ru.pelrorex.modules.feed.ui.fragments.ArticlesFragment;
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment;
import ru.pelrorex.modules.feed.ui.fragments.TribuneFragment;
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder;
import ru.pelrorex.modules.feed.ui.holders.NewsHolder;
import ru.pelrorex.modules.feed.ui.holders.PollViewHolder;
import ru.pelrorex.modules.feed.ui.holders.PostHolder;
import ru.pelrorex.modules.feed.ui.holders.VideoGalleryHolder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.ui.items.PollItem;
import ru.pelrorex.modules.feed.ui.items.TrendItem;
import ru.pelrorex.modules.feed.ui.view.ListSectionView;
import ru.pelrorex.modules.feed.ui.view.PollsSectionView;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.match.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.callbacks.VoteCallback;

import timber.log.Timber;

import static ru.pelrorex.modules.utils.CollectionUtils.isEmpty;
import static ru.pelrorex.modules.utils.ui.Views.find;

public class SectionBuilder {

    /**
     * Used as the inflater context and the Glide context, and to start activities from the click
     * callbacks, so it must be the activity hosting the sections.
     */
    private Activity act;
    private ILocaleHolder localeHolder;
    private IAppLinkHandler appLinkHandler;
    private UIPreferences uiPrefs;
    private SidebarSwitcherHolder sidebarSwitcherHolder;

    public SectionBuilder(Activity act,
                          IAppLinkHandler appLinkHandler,
                          ILocaleHolder localeHolder,
                          SidebarSwitcherHolder sidebarSwitcherHolder,
                          UIPreferences uiPrefs) {
        this.act = act;
        this.uiPrefs = uiPrefs;
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.sidebarSwitcherHolder = sidebarSwitcherHolder;
    }

    /**
     * The section's doc type id picks three things together: the item layout, the holder that
     * binds it, and the list fragment the section button opens. Every item in the section is
     * handled as that one type.
     */
    public ListSectionView createFeedSection(final Category category, IndexPageSectionContainer<FeedItem> section) {
        // Секция не должна отображаться?
        if (isEmpty(section.getItems())) {
            return null;
        }

        DocType docType = DocType.byId(section.getDocTypeId());
        final List<FeedItem> items = section.getItems();
        View[] views = new View[items.size()];

        // Reassigned on every matching iteration. Because docType is the same for all items, each
        // assignment builds the same kind of callback. It stays null when docType matches none of
        // the cases.
        OpenFeedCallback openFeedCallback = null;

        // Index i is shared by items and views, so a view's position in the array is also its
        // item's position in the list.
        for (int i = 0; i < items.size(); i++) {
            FeedItem item = items.get(i);
            View itemView = null;
            BaseItemHolder<FeedItem> holder = null;

            switch (docType){
                case NEWS:
                    itemView = LayoutInflater.from(act).inflate(R.layout.item_news, null, false);
                    holder = new NewsHolder(itemView);
                    // The callback captures the category, and the fragment is only created when
                    // the button is pressed, inside OpenFeedCallback.handle.
                    openFeedCallback = new OpenFeedCallback(R.string.sidebar_news) {
                        @Override
                        public BaseFragment getFragment() {
                            return NewsFragment.newInstance(category.getId(), false);
                        }
                    };
                    break;

                case MATERIAL:
                    itemView = LayoutInflater.from(act).inflate(R.layout.item_article, null, false);
                    holder = new ArticleHolder(itemView, uiPrefs);
                    openFeedCallback = new OpenFeedCallback(R.string.sidebar_articles) {
                        @Override
                        public BaseFragment getFragment() {
                            return ArticlesFragment.newInstance(category.getId(), false);
                        }
                    };
                    break;

                case BLOG_POST:
                    itemView = LayoutInflater.from(act).inflate(R.layout.item_blog_post, null, false);
                    holder = new PostHolder(itemView);
                    openFeedCallback = new OpenFeedCallback(R.string.sidebar_tribune) {
                        @Override
                        public BaseFragment getFragment() {
                            return TribuneFragment.newInstance(category.getId(), false);
                        }
                    };
                    break;
            }

            // An item whose type has no holder keeps a null slot at views[i] instead of being
            // removed. This leaves later items at the same indices as in the items list.
            if (holder == null) {
                Timber.e("Can not provide ViewHolder for item of type %s ( %d ), skip item.", docType, section.getDocTypeId());
            } else {
                holder.bindData(item);
                views[i] = itemView;
            }
        }

        // The position is used as an index into items, the same list the views array was built
        // from. For example, tapping the third view opens items.get(2).
        TCallback<Integer> onItemPressed = (position) -> {
            FeedItem item = items.get(position);
            FeedHelper.openContent(act, item, localeHolder, appLinkHandler, 1);
        };

        ListSectionView view =
                new ListSectionView(act)
                        .withItems(views)
                        .withRemovingLastDivider(true)
                        .withTitle(section.getTitle())
                        .withButton(section.getButtonTitle())
                        .withItemPressedCallback(onItemPressed)
                        .withButtonPressedCallback(openFeedCallback)
                        .create();

        return view;
    }

    /**
     * The match groups are handed over as they are, with no per-item inflation. A match tap opens
     * MatchActivity for that match's id, and the section button switches the sidebar to the entry
     * named "match_center".
     */
    public MatchSectionView createMatchSection(IndexPageSectionContainer<MatchGroup> section) {
        // Секция не должна отображаться?
        if (isEmpty(section.getItems())) {
            return null;
        }

        TCallback<MatchItem> onMatchClicked = (item) -> MatchActivity.start(act, item.getId());
        ACallback onAllMatchesClicked = new OpenSectionCallback("match_center");

        MatchSectionView view =
                new MatchSectionView(act)
                        .withGroups(section.getItems())
                        .withOnMatchClick(onMatchClicked)
                        .withButton(section.getButtonTitle())
                        .withOnSectionButtonClick(onAllMatchesClicked)
                        .create();

        return view;
    }

    public ListSectionView createTrendsSection(IndexPageSectionContainer<TrendItem> section) {
        // Секция не должна отображаться?
        if (isEmpty(section.getItems())) {
            return null;
        }

        // Created before the loop so each trend layout can be inflated against its container.
        // Passing attachToRoot false gives the layout params of that parent without adding the
        // view yet; withItems adds the views later.
        ListSectionView sectionView = new ListSectionView(act);
        final List<TrendItem> items = section.getItems();
        View[] views = new View[items.size()];

        for (int i = 0; i < items.size(); i++) {
            TrendItem item = items.get(i);
            View v = LayoutInflater.from(act).inflate(R.layout.item_trend, sectionView.getContainer(), false);

            TextView name = find(v, R.id.name);
            name.setText(item.getName());

            TextView place = find(v, R.id.place);
            // The place is converted to a String first. Passing an int to setText would be treated
            // as a string resource id rather than as the number itself.
            place.setText(String.valueOf(item.getPlace()));

            ImageView image = find(v, R.id.image);

            // The image is loaded as a bitmap, center-cropped and run through the crop
            // transformation. The custom target then shows the result as a circle instead of
            // setting the bitmap directly.
            Glide.with(act)
                    .load(item.getImage())
                    .asBitmap()
                    .centerCrop()
                    .transform(new ImageLoader.CropBitmapTransformation(act))
                    .into(new BitmapImageViewTarget(image) {
                        // Overrides the target's default bitmap assignment so the view receives a
                        // circular RoundedBitmapDrawable built from the loaded bitmap.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(act.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            image.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            views[i] = v;
        }

        // The tapped trend's own applink is resolved through the app link handler, with its name
        // sent under "tag_name" in the parameter bundle.
        TCallback<Integer> onTrendClicked = (position) -> {
            Trend t = items.get(position).getTrend();
            Bundle params = new Bundle();
            params.putString("tag_name", t.getName());

            AppLink appLink = new AppLink(t.getApplink(), null, params);
            appLinkHandler.handleAppLink(appLink);
        };

        ListSectionView view =
                sectionView
                        .withItems(views)
                        .withRemovingLastDivider(true)
                        .withTitle(section.getTitle())
                        .withButton(section.getButtonTitle())
                        .withItemPressedCallback(onTrendClicked)
                        .create();

        return view;
    }

    /**
     * Each poll view is bound through a PollViewHolder that receives the vote callback. The
     * holders are handed to the section view keyed by poll id, alongside the selection update
     * requester. Unlike the feed and trend sections, this one has no button.
     */
    public PollsSectionView createPollsSection(IndexPageSectionContainer<PollItem> section, VoteCallback onVote, TCallback<Long> selectionUpdateRequester) {
        // Секция не должна отображаться?
        if (isEmpty(section.getItems())) {
            return null;
        }

        List<PollItem> items = section.getItems();
        View[] views = new View[items.size()];
        // Keyed by poll id. If two polls share an id, the later holder replaces the earlier one in
        // the map, but both views stay in the views array.
        Map<Long, PollViewHolder> holdersByIds = new HashMap<>(items.size());

        for (int i = 0; i < items.size(); i++) {
            PollItem item = items.get(i);
            View v = LayoutInflater.from(act).inflate(R.layout.item_poll, null, false);

            PollViewHolder holder = new PollViewHolder(v, onVote);
            holdersByIds.put(item.getId(), holder);
            holder.bindData(item);

            views[i] = v;
        }

        PollsSectionView view =
                new PollsSectionView(act)
                        .withSelectionUpdateRequester(selectionUpdateRequester)
                        .withTitle(section.getTitle())
                        .withHolders(holdersByIds)
                        .withItems(views)
                        .create();

        return view;
    }


    /**
     * Only the first item of the section is shown, as a single gallery. For a section with three
     * items, items 1 and 2 are not used.
     */
    public VideoSectionView createVideoSection(IndexPageSectionContainer<FeedItem> section) {
        if(isEmpty(section.getItems())) {
            return null;
        }

        View v = LayoutInflater.from(act).inflate(R.layout.item_videogallery, null, false);
        FeedItem galleryItem = section.getItems().get(0);

        VideoGalleryHolder holder = new VideoGalleryHolder(v, uiPrefs);
        // The lambda captures the gallery item and receives the index of the tapped video, which
        // is passed on so that exact video is opened.
        holder.setOnVideoClick(position -> FeedHelper.openContent(act, galleryItem, position));
        holder.bindData(galleryItem);

        VideoSectionView view = new VideoSectionView(act)
                .withTitle(section.getTitle())
                .withView(v)
                .create();
        return view;
    }

    /**
     * Switches the sidebar to the entry with the given name when the section button is pressed.
     */
    private class OpenSectionCallback implements ACallback {
        private String name;

        OpenSectionCallback(String name) {
            this.name = name;
        }

        @Override
        public void handle() {
            // When the sidebar switcher has not been initialised, the press does nothing.
            if (sidebarSwitcherHolder.isInit()) {
                sidebarSwitcherHolder.get().switchByName(name);
            }
        }
    }

    /**
     * The base class for feed section buttons. Each press asks the subclass for a new fragment and
     * opens it inside ContainerActivity under the title resource given at construction.
     */
    private abstract class OpenFeedCallback implements ACallback {
        private int titleResId;

        OpenFeedCallback(int titleResId) {
            this.titleResId = titleResId;
        }

        @Override
        public void handle() {
            BaseFragment fragment = getFragment();

            // The fragment is built on each press, so repeated taps each start a new
            // ContainerActivity with its own fragment instance.
            Intent intent = ContainerActivity.createIntent(act, titleResId, fragment);
            act.startActivity(intent);
        }

        public abstract BaseFragment getFragment();
    }

}
