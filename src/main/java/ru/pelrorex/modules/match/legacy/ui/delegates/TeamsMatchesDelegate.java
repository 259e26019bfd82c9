/*
 * Shows a paged list of matches between two teams in a RecyclerView. The list starts with a
 * TeamsItem header for the current match and a progress row, followed by a stats item, an optional
 * banner ad, a previous-games section and pages of match items. bind(MatchOnline) must run first
 * because it creates the adapter; bind(TeamsMatches) only appends once an adapter exists.
 * Scrolling near the end asks the Callback for the next page and appends a progress row, which the
 * next bind removes. Items outlive onDestroyView so a new view can rebuild the adapter, and reset
 * clears everything.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.ads.framework.banner.BannerAd;
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem;
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader;
import ru.pelrorex.modules.ads.framework.unite.AdUnit;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.match.TeamsMatchesAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.ProgressItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.TeamsItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.TeamsStatItem;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamsMatchesDelegate {

    /**
     * Cleared once a response arrives with no matches, which stops further paging.
     */
    protected boolean canLoadNext = true;

    /**
     * True while a request is in flight, so scrolling cannot start an overlapping one. It is
     * cleared by bind(TeamsMatches), onDestroyView and reset.
     */
    protected boolean loading;

    /**
     * This flag and the next two make sure the header, the stats and ad items, and the section
     * title are each added only once until reset.
     */
    private boolean matchBinded;

    private boolean statBinded;

    private boolean sectionAdded;

    /**
     * Holds the destroyed adapter's items for the next bind(MatchOnline) to reuse.
     */
    private List<Item> items;

    protected RecyclerView recyclerView;

    protected LinearLayoutManager layoutManager;

    protected TeamsMatchesAdapter adapter;

    private BannerAd bannerAd;

    private final ShowAdHolder showAd;

    private final CalendarMatchItemBuilder itemBuilder;

    private final ImageLoader imageLoader;

    private Lifecycle lifecycle;

    private Callback callback;

    @Inject
    public TeamsMatchesDelegate(CalendarMatchItemBuilder itemBuilder, ImageLoader imageLoader, ShowAdHolder showAd) {
        this.showAd = showAd;
        this.itemBuilder = itemBuilder;
        this.imageLoader = imageLoader;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public TeamsMatchesDelegate setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void onViewCreated(View root) {
        recyclerView = Views.find(root, R.id.recycler_view);
        SwipeRefreshLayout swipeRefreshLayout = Views.find(root, R.id.swipe_refresh_layout);

        Context context = recyclerView.getContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(context, false));
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager, swipeRefreshLayout) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    onScrolledDown();
                }
            }

            void onScrolledDown() {
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (lastVisible == RecyclerView.NO_POSITION) {
                    return;
                }

                // Example: with 20 items, a last visible position of 18 gives 18 + 2 = 20 >= 20
                // and triggers loading, while 17 does not.
                if (canLoadNext && !loading && (lastVisible + 2) >= layoutManager.getItemCount()) {
                    loadMoreMatches();
                }
            }
        });
    }

    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    /**
     * Drops a trailing progress row from the kept items and clears loading. bind(TeamsMatches)
     * returns early without an adapter, so a pending request could never remove that row or reset
     * the flag.
     */
    public void onDestroyView() {
        recyclerView = null;
        layoutManager = null;

        if (adapter != null) {
            items = adapter.getItems();

            int size = items.size();
            if (size > 0) {
                if (items.get(size - 1) == ProgressItem.INSTANCE) {
                    items.remove(size - 1);
                }
            }

            adapter = null;
        }

        loading = false;

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Needs a live view because recyclerView is used directly. Clearing every flag makes the next
     * bind(MatchOnline) start over with the header.
     */
    public void reset() {
        recyclerView.setVisibility(View.GONE);

        if (adapter != null) {
            recyclerView.swapAdapter(null, true);
            adapter = null;
        }

        items = null;
        loading = false;
        matchBinded = false;
        statBinded = false;
        sectionAdded = false;
    }

    /**
     * True until the first TeamsMatches response has been bound.
     */
    public boolean shouldLoadMatches() {
        return !statBinded;
    }

    public void bind(MatchOnline match) {
        // Without a view there is nowhere to attach the list. An existing adapter means this view
        // is already bound, so the adapter is built only once per view.
        if (recyclerView == null || adapter != null) {
            return;
        }

        adapter = buildAdapter(recyclerView.getContext(), items);

        // After a view is recreated, matchBinded is still true, so only the kept items are shown
        // and no new progress row is added.
        if (!matchBinded) {
            adapter.addItems(new TeamsItem(match), ProgressItem.INSTANCE);

            matchBinded = true;
            // The progress row marks the first matches request as in flight.
            loading = true;
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void bind(TeamsMatches response) {
        if (recyclerView == null || adapter == null) {
            return;
        }

        Context context = recyclerView.getContext();

        // Removes the progress row left by either the first request or a paging request.
        if (adapter.getLastItem() == ProgressItem.INSTANCE) {
            adapter.removeLastItem();
        }

        if (!statBinded) {
            TeamsMatches.FirstMatch firstMatch = response.getFirstMatch();
            // getStart is in seconds and is multiplied by 1000 to get milliseconds; for example,
            // 1,000 becomes 1,000,000.
            String date = firstMatch != null ? formatFirstMatchTime(context, firstMatch.getStart() * 1000L) : null;

            adapter.addItem(new TeamsStatItem(response, date));

            if (showAd.get()) {
                // The banner item is added right away. When the ad loads, it is stored for pause,
                // resume and destroy, and the whole list is refreshed.
                BannerAdItem bannerItem = new BannerAdLoader(context).loadItem(AdUnit.BANNER, ad -> {
                    bannerAd = ad;
                    adapterChanged();
                });
                adapter.addItem(bannerItem);
            }

            statBinded = true;
        }

        // An empty or null page ends paging. The section title goes in just before the first
        // non-empty page.
        canLoadNext = !CollectionUtils.emptyOrNull(response.getMatches());

        if (canLoadNext) {
            if (!sectionAdded) {
                Resources res = context.getResources();
                adapter.addItem(new CalendarSectionItem(res.getString(R.string.previous_games)));
                sectionAdded = true;
            }

            adapter.addItems(buildItems(response.getMatches()));
        }

        loading = false;
    }

    /**
     * The last item's time in milliseconds divided by 1000 gives the seconds cursor for the next
     * page. If the last item is not a match item, such as the stats or ad row, the cursor is null.
     * The page size is 5, and callback must be set.
     */
    private void loadMoreMatches() {
        loading = true;

        Long startTime = null;
        Item lastItem = adapter.getLastItem();
        if (lastItem instanceof LegacyCalendarMatchItem) {
            startTime = ((LegacyCalendarMatchItem) lastItem).getTime() / 1000L;
        }

        callback.loadMatches(startTime, 5);
        adapter.addItem(ProgressItem.INSTANCE);
    }

    /**
     * Null or empty items leave the new adapter empty.
     */
    private TeamsMatchesAdapter buildAdapter(Context context, List<Item> items) {
        TeamsMatchesAdapter adapter = new TeamsMatchesAdapter(context, adapterCallback, imageLoader, lifecycle);

        if (!CollectionUtils.emptyOrNull(items)) {
            adapter.setItems(items);
        }

        return adapter;
    }

    private void adapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private List<Item> buildItems(TeamsMatches.Match[] matches) {
        List<Item> items = new ArrayList<>(matches.length);
        for (TeamsMatches.Match match : matches) {
            items.add(itemBuilder.build(match));
        }
        return items;
    }

    /**
     * The formatted date is inserted into the pattern_first_match_time string resource.
     */
    private static String formatFirstMatchTime(Context context, long time) {
        String date = DateUtils.formatDateTime(context, time, 0);
        return context.getString(R.string.pattern_first_match_time, date);
    }

    private TeamsMatchesAdapter.Callback adapterCallback = new TeamsMatchesAdapter.Callback() {
        @Override
        public void onMatchClick(int position) {
            // Assumes every clickable position holds a BaseMatchItem.
            BaseMatchItem item = (BaseMatchItem) adapter.getItem(position);
            MatchActivity.start(recyclerView.getContext(), item.getMatchId());
        }

        @Override
        public void bindHeader(View view, int adapterPosition) {

        }

        @Override
        public void onCalendarIconClick(int position) {

        }

        @Override
        public void onTeamClick(long teamId) {
            Context context = recyclerView.getContext();
            context.startActivity(TagDetailsActivity.createTeamIntent(context, teamId));
        }

        @Override
        public void onSubscribeButtonClick(int position) {

        }
    };

    public interface Callback {
        void loadMatches(Long last, int limit);
    }
}
