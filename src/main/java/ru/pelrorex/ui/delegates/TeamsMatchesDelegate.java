/*
 * Builds a paged RecyclerView list for a match's two teams. It shows a teams header, a stats item,
 * a section title and past matches, loaded in pages of 5 as the user scrolls down.
 * bind(MatchOnline) installs the adapter and, the first time, adds the header followed by a
 * progress item. bind(TeamsMatches) replaces the progress item with stats and the next page of
 * matches, or with a banner item when a page comes back empty. The boolean flags and the saved
 * item list outlive view recreation, so onDestroyView keeps the items and the next bind restores
 * them. reset clears everything for a fresh load.
 */
package ru.pelrorex.ui.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.ads.AppodealBannerItem;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.adapter.match.TeamsMatchesAdapter;
import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.ProgressItem;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.ui.items.match.TeamsItem;
import ru.pelrorex.ui.items.match.TeamsStatItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class TeamsMatchesDelegate {
    private TeamsMatchesAdapter.Callback adapterCallback = new TeamsMatchesAdapter.Callback() {
        @Override
        public void onMatchClick(int position) {
            // Positions come from the adapter, so the item at that position must be a match item
            // for getId to lead to a match screen.
            long id = adapter.getItem(position).getId();
            Context context = recyclerView.getContext();
            context.startActivity(MatchActivity.newIntent(context, id));
        }

        @Override
        public void onTeamClick(long id) {
            Context context = recyclerView.getContext();
            context.startActivity(TeamActivity.newIntent(context, id));
        }

        @Override
        public void bindHeader(View view, int position) {
            // nothing
        }

        @Override
        public void onCalendarIconClick(int position) {
            // nothing
        }

        @Override
        public void onSubscribeButtonClick(int position) {
            // nothing
        }

        // The host's callback must be set before any ad item is bound, because it is called
        // without a null check.
        @Override
        public void onAdBind(FrameLayout bannerContainer) {
            callback.bindAd(bannerContainer);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) { // scroll down
                onScrolledDown();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // nothing
        }

        public void onScrolledDown() {
            int position = layoutManager.findLastVisibleItemPosition();
            // Trace: with 10 items, a last visible position of 8 gives 8 + 2 >= 10, so loading
            // starts. Position 7 gives 9, so nothing happens. The loading and canLoadNext checks
            // prevent duplicate or useless requests.
            if (position != RecyclerView.NO_POSITION && canLoadNext && !loading && position + 2 >= layoutManager.getItemCount()) {
                // можно начинать загрузку когда пользователь просматривает предпоследний элемент, чтобы конечный индикатор был незаметен
                loadMoreMatches();
            }
        }
    };

    private final CalendarMatchItemBuilder itemBuilder;
    private final ImageLoader imageLoader;

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected TeamsMatchesAdapter adapter;

    /**
     * Holds the adapter's items between onDestroyView and the next bind. reset sets it to null.
     */
    private List<Item> items;

    // идёт загрузка
    protected boolean loading;
    // первый вызов bind, есть прогресс
    private boolean matchBinded;
    // второй вызов bind, добавлена статистика
    private boolean statBinded;
    // добавлена ли секция
    private boolean sectionAdded;

    /**
     * Becomes false once a page arrives with no matches, which stops further paging.
     */
    protected boolean canLoadNext = true;

    private Callback callback;

    @Inject
    public TeamsMatchesDelegate(CalendarMatchItemBuilder itemBuilder, ImageLoader imageLoader) {
        this.itemBuilder = itemBuilder;
        this.imageLoader = imageLoader;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View view) {
        recyclerView = (RecyclerView) Views.find(view, 2131427530);

        Context context = recyclerView.getContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(context, false));
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * The trailing progress item is dropped because loading is reset to false. Keeping it would
     * leave a spinner with no pending request after the view is restored.
     */
    public void onDestroyView() {
        recyclerView = null;
        layoutManager = null;
        if (adapter != null) {
            items = adapter.getItems();
            int count = items.size();
            if (count > 0 && items.get(count - 1) == ProgressItem.INSTANCE) {
                items.remove(count - 1);
            }
            adapter = null;
        }
        loading = false;
    }

    /**
     * Needs a live view, because recyclerView is used without a null check. swapAdapter with true
     * also clears the recycled view pool.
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
     * True until a stats page has been bound, so the host knows the first request is still needed.
     */
    public boolean shouldLoadMatches() {
        return !statBinded;
    }

    /**
     * The adapter == null check means only the first call per view does anything. matchBinded
     * stops restored items from getting a second header and progress item.
     */
    public void bind(MatchOnline match) {
        if (recyclerView != null && adapter == null) {
            adapter = buildAdapter(recyclerView.getContext(), items);
            if (!matchBinded) {
                adapter.addItems(new TeamsItem(match), ProgressItem.INSTANCE);
                matchBinded = true;
                loading = true;
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * bind(MatchOnline) must come first, because the adapter is used here without a null check.
     */
    public void bind(TeamsMatches match) {
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            if (adapter.getLastItem() == ProgressItem.INSTANCE) {
                adapter.removeLastItem();
            }
            if (!statBinded) {
                String startTimeString = null;
                TeamsMatches.FirstMatch firstMatch = match.getFirstMatch();
                if (firstMatch != null) {
                    // The first match start is multiplied by 1000, turning seconds into the
                    // milliseconds that DateUtils expects.
                    startTimeString = formatFirstMatchTime(context, firstMatch.getStart() * 1000L);
                }
                adapter.addItem(new TeamsStatItem(match, startTimeString));
                statBinded = true;
            }
            // An empty or missing page ends paging and appends a single banner item instead of
            // matches.
            canLoadNext = !CollectionUtils.isEmpty(match.getMatches());
            if (canLoadNext) {
                // The section title is added once, just before the first page of matches.
                if (!sectionAdded) {
                    Resources res = context.getResources();
                    adapter.addItem(new CalendarSectionItem(res.getString(2131165917)));
                    sectionAdded = true;
                }
                adapter.addItems(buildItems(match.getMatches()));
            } else {
                adapter.addItem(new AppodealBannerItem());
            }
            loading = false;
        }
    }

    /**
     * The request starts from the last match's time in seconds. Example: an item time of
     * 1,500,000,000,000 ms becomes 1,500,000,000. When the last item is not a match, the time is
     * null.
     */
    protected void loadMoreMatches() {
        loading = true;
        Long time = null;
        Item lastItem = adapter.getLastItem();
        if (lastItem instanceof CalendarMatchItem) {
            CalendarMatchItem item = (CalendarMatchItem) lastItem;
            time = item.getTime() / 1000;
        }
        // The progress item is appended after the request. bind(TeamsMatches) removes it when the
        // page arrives.
        callback.loadMatches(time, 5);
        adapter.addItem(ProgressItem.INSTANCE);
    }

    private TeamsMatchesAdapter buildAdapter(Context context, List<Item> items) {
        TeamsMatchesAdapter adapter = new TeamsMatchesAdapter(context, adapterCallback, imageLoader);
        // Restoring saved items here lets a recreated view show the earlier list without reloading
        // it.
        if (!CollectionUtils.isEmpty(items)) {
            adapter.setItems(items);
        }
        return adapter;
    }

    private List<Item> buildItems(TeamsMatches.Match[] matches) {
        List<Item> items = new ArrayList<>(matches.length);
        for (TeamsMatches.Match match : matches) {
            Item item = itemBuilder.build(match);
            items.add(item);
        }
        return items;
    }

    private static String formatFirstMatchTime(Context context, long time) {
        // Flags 0 asks DateUtils for its default formatting of the timestamp.
        String timeString = DateUtils.formatDateTime(context, time, 0); // time for first match
        return context.getString(2131165859, timeString);
    }

    public interface Callback {
        void loadMatches(Long fromTime, int count);
        void bindAd(FrameLayout bannerContainer);
    }
}
