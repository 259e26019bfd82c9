/*
 * Connects the match center list to its data and to user taps. The host must call onViewCreated
 * first: it builds the GamesAdapter and the GamesAdapterControllerWithBanners that later calls
 * rely on. API results pass through the load methods into the controller, and banners are inserted
 * once both favourite matches and tournaments have arrived. Taps on rows come back as adapter
 * positions, are resolved to items through the controller, and are turned into analytics events,
 * favourite changes or requests to the host Callback. reset clears the loaded flags, the merger
 * and the match-of-day bookmaker so the next load starts fresh.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.bookmakers.Bookmaker;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback;
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.MatchOfDayTracker;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay;
import ru.pelrorex.modules.match.legacy.ui.adapters.GamesAdapterControllerWithBanners;
import ru.pelrorex.modules.match.legacy.ui.adapters.util.ItemAdapterDecoration;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchMerger;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.match.ui.adapters.GamesAdapter;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Serves as the list's match, link and image callback, so every row interaction lands in this one
 * object.
 */
public class MatchCenterDelegate implements MatchItemCallback, LinkCallback, LoadImageCallback {

    private final Context context;
    private final Analytics analytics;
    private final Resources resources;
    private final FavoritesManager favManager;
    private final CategoriesManager categoriesManager;
    private final ImageLoader imageLoader;
    private final ShowAdHolder showAdHolder;
    private final ApplicationConfig appConfig;
    private final AdRequestMapBuilder.Factory adRequestMapBuilderFactory;
    private final MatchOfDayTracker matchOfDayTracker;

    /**
     * Host that loads data and navigates; it must be set before any row tap, since the tap
     * handlers call it without a null check.
     */
    private Callback callback;
    /**
     * Owns the item list behind the adapter; it is created in onViewCreated and needed by nearly
     * every other method.
     */
    private GamesAdapterControllerWithBanners controller;
    private GamesAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Created on first use and shared by favourite and tournament loads until reset clears it, so
     * merging state carries over between those loads.
     */
    private MatchMerger matchMerger;

    /**
     * Together with favoritesMatchesLoaded, this ensures banners are inserted only after both
     * lists are in, whichever one arrives second.
     */
    private boolean tournamentsLoaded = false;
    private boolean favoritesMatchesLoaded = false;
    /**
     * Stays -1 unless setCategoryId runs before onViewCreated, because buildMap reads it while the
     * controller is being created.
     */
    private long categoryId = -1L;
    /**
     * Taken from the match-of-day promo; it stays null until matchOfDayLoaded runs and is passed
     * to every match-of-day tracking call.
     */
    private Bookmaker matchOfDayBookmaker = null;

    @Inject
    public MatchCenterDelegate(
            Context context,
            Resources resources,
            FavoritesManager favManager,
            CategoriesManager categoriesManager,
            ImageLoader imageLoader,
            Analytics analytics,
            ShowAdHolder showAdHolder,
            ApplicationConfig appConfig,
            ILocaleHolder localeHolder,
            AdRequestMapBuilder.Factory adRequestMapBuilderFactory,
            MatchOfDayTracker matchOfDayTracker
    ) {
        this.context = context;
        this.analytics = analytics;
        this.resources = resources;
        this.favManager = favManager;
        this.categoriesManager = categoriesManager;
        this.imageLoader = imageLoader;
        this.showAdHolder = showAdHolder;
        this.appConfig = appConfig;
        this.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
        this.matchOfDayTracker = matchOfDayTracker;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The Long is unboxed into the primitive field; call this before onViewCreated so the ad
     * targeting map sees the right sport.
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void onViewCreated(View view) {
        Context context = view.getContext();
        // The delegate hands itself in for all three of its callback roles, so clicks, link opens
        // and image loads come back here.
        adapter = new GamesAdapter(context, showAdHolder, appConfig, this, this, this);
        // The ad targeting map is built once at this point; a later setCategoryId does not change
        // it for this view.
        controller = new GamesAdapterControllerWithBanners(context, adapter, appConfig, buildMap());
        recyclerView = (RecyclerView) Views.find(view, R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Keeps the overscroll listener's extra event active while the user is still dragging.
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(manager).setApplyAdditionalEventOnDargging(true));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // The false flag is passed through to ItemAdapterDecoration along with the shared list
        // divider drawable.
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
        ItemAdapterDecoration decoration = new ItemAdapterDecoration(divider, false);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        imageLoader.load(url, imageView);
    }

    /**
     * Detaches the adapter so the RecyclerView drops its reference to it, and then lets the
     * controller release its own resources.
     */
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        controller.onDestroyView();
    }

    /**
     * Only forwards the lifecycle call; any banner or refresh handling lives in the controller.
     */
    public void onResume() {
        controller.onResume();
    }

    public void onPause() {
        controller.onPause();
    }

    /**
     * LinkCallback
     */

    @Override
    public void openWeb(String url, String matchOfDayTrackerUrlTemplate) {
        // A click counts as a match-of-day click only when a tracker template comes with it, and
        // it is tracked even if the url is empty.
        if (!StringUtils.emptyOrNull(matchOfDayTrackerUrlTemplate)) {
            matchOfDayTracker.trackClick(matchOfDayBookmaker, matchOfDayTrackerUrlTemplate);
        }
        // A null or empty url opens nothing, so tracking can still happen without any navigation.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the injected Context is not necessarily an Activity, and
            // starting an activity from a non-Activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Api Responses
     */

    public void onTournamentsLoaded(List<TournamentItem> items) {
        // The list jumps back to the top after each load, so newly added tournaments appear from
        // the first row.
        tournamentsLoaded = true;
        controller.addTournaments(items);
        recyclerView.scrollToPosition(0);
        // Banners go in only if favourite matches have already arrived; otherwise
        // favoriteMatchesLoaded will insert them.
        if (favoritesMatchesLoaded) insertAd();
    }

    /**
     * Fills the head section with favourite matches after they pass through the shared merger.
     */
    public void favoriteMatchesLoaded(List<Match> matches) {
        favoritesMatchesLoaded = true;
        if (matchMerger == null) matchMerger = new MatchMerger();
        matches = matchMerger.merge(matches);
        controller.setHeadMatches(matches);
        recyclerView.scrollToPosition(0);
        // Mirrors onTournamentsLoaded: whichever of the two loads finishes second triggers the
        // banner insertion.
        if (tournamentsLoaded) insertAd();
    }

    /**
     * Wraps the match of the day in a betting-style MatchItem inside an expandable section titled
     * with the match_of_day string.
     */
    public void matchOfDayLoaded(MatchOfDay items) {
        final MatchOfDayExpandableItem item =
                new MatchOfDayExpandableItem(new MatchItem(MatchItem.VIEW_TYPE_MATCH_BETTING, items), resources.getString(R.string.match_of_day));
        controller.addMatchOfDay(item);
        // Saved for openWeb and onMatchClick, which report later clicks against this bookmaker.
        this.matchOfDayBookmaker = items.getPromo().getBookmaker();
        matchOfDayTracker.trackView(this.matchOfDayBookmaker, items);
    }

    /**
     * Fills one tournament's expanded list. It is reached through Callback.loadMatches, which
     * onExpandButtonClick calls for an empty tournament.
     */
    public void onMatchesLoaded(long tournamentId, List<Match> matches) {
        if (matchMerger == null) matchMerger = new MatchMerger();
        matches = matchMerger.merge(matches);
        controller.setTournamentMatches(tournamentId, matches);
    }

    /**
     * Banner insertion also depends on ShowAdHolder, so when ads are off, reaching both loads adds
     * nothing.
     */
    private void insertAd() {
        if (showAdHolder.get()) {
            controller.insertBanners();
        }
    }

    /**
     * Api Callbacks
     */

    public void onCalendarEventChanged(long matchId, boolean isInCalendar) {
        // The favourites head list is searched first. A match found there is updated, redrawn at
        // its position, and passed to the controller so its other appearances can refresh, and the
        // tournament lookup is then skipped.
        Pair<Integer, Match> headItem = controller.findHeadItem(matchId);
        if (headItem != null) {
            Match match = headItem.second;
            match.setInCalendar(isInCalendar);
            adapter.notifyItemChanged(headItem.first);
            controller.notifyItemChanged(match);
            return;
        }
        // Otherwise the match is looked for among tournament rows; if it is in neither place,
        // nothing happens.
        Pair<Integer, Match> matchItem = controller.findMatchItem(matchId);
        if (matchItem != null) {
            matchItem.second.setInCalendar(isInCalendar);
            adapter.notifyItemChanged(matchItem.first);
        }
    }

    /**
     * Api
     */

    public void reset() {
        // After this, both loaded flags must be set again before banners return, and the next
        // merge starts with a new MatchMerger.
        controller.removeAllItems();
        matchOfDayBookmaker = null;
        matchMerger = null;
        tournamentsLoaded = false;
        favoritesMatchesLoaded = false;
    }

    /**
     * MatchItemCallback
     */

    @Override
    public void onCalendarIconClick(int adapterPosition) {
        // Positions that resolve to anything other than a MatchItem are ignored.
        Item item = controller.getItem(adapterPosition);
        if (item instanceof MatchItem) {
            Match match = ((MatchItem) item).getMatch();
            callback.toggleCalendarEvent(match);
        }
    }

    @Override
    public void onSubscribeButtonClick(int adapterPosition) {
        // Flips the match's favourite flag and keeps the head list in step with it.
        Item item = controller.getItem(adapterPosition);
        if (item instanceof MatchItem) {
            MatchItem matchItem = ((MatchItem) item);
            matchItem.setAnimateStar(true);
            Match match = matchItem.getMatch();
            long matchId = match.getId();
            // A match stays in the head list because of its tournament or one of its teams. When
            // neither is a favourite, the head row exists only because of the match subscription,
            // so unsubscribing removes it and subscribing adds it. Example: unsubscribing a match
            // whose tournament and both teams are not favourites removes its head row; if the home
            // team is a favourite, the row stays and is only refreshed.
            boolean oldFavored = match.isFavorite();
            match.setFavorite(!oldFavored);
            if (oldFavored) {
                analytics.track(LegacyEvents.UNSUBSCRIBE_FROM_MATCH, matchId, "match_center");
                favManager.removeAsync(MatchExtensions.toFavorite(match, resources));

                // Head row removed only when nothing else keeps it there.
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.removeHeadItem(matchId);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            } else {
                analytics.track(LegacyEvents.SUBSCRIBE_TO_MATCH, matchId, "match_center");
                favManager.addAsync(MatchExtensions.toFavorite(match, resources));

                // Head row added only when no tournament or team favourite has already put the
                // match in the head list.
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.addHeadMatch(match);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            }
            // Every path ends here so that other rows showing the same match also redraw the new
            // star state.
            controller.notifyItemChanged(match);
        }
    }

    @Override
    public void onMatchClick(int adapterPosition) {
        // A match-of-day item is tracked against the stored bookmaker before the host opens the
        // match.
        Item item = controller.getItem(adapterPosition);
        if (item instanceof MatchItem) {
            MatchItem matchItem = ((MatchItem) item);
            if (matchItem.getMatch() instanceof MatchOfDay) {
                matchOfDayTracker.trackMatchClick(matchOfDayBookmaker, matchItem.getMatch());
            }
            callback.show(matchItem.getMatch());
        }
    }

    @Override
    public void onTournamentClick(int adapterPosition) {
        // The tournament id comes from the item, not from the position, and is used for both the
        // event and the navigation.
        Item item = controller.getItem(adapterPosition);
        if (item instanceof TournamentItem) {
            analytics.track("tourn_click", item.getId(), "match_center");
            callback.showTournament(item.getId());
        }
    }

    @Override
    public void onExpandButtonClick(int adapterPosition) {
        // Expanded sections collapse. Collapsed sections with children expand in place. A
        // collapsed tournament with no children asks the host to load its matches, which come back
        // through onMatchesLoaded. An empty expandable that is not a tournament does nothing.
        Item item = controller.getItem(adapterPosition);
        if (item instanceof ExpandableItem) {
            ExpandableItem expandableItem = ((ExpandableItem) item);
            if (expandableItem.isExpanded()) {
                controller.collapse(expandableItem, adapterPosition);
            } else {
                if (expandableItem.getItems().size() > 0) {
                    controller.expand(expandableItem, adapterPosition);
                } else if (item instanceof TournamentItem) {
                    callback.loadMatches(expandableItem.getId());
                }
            }
        }
    }

    @Override
    public void loadTeamLogo(String url, ImageView imageView) {
        imageLoader.loadTeamLogo(url, imageView);
    }

    /**
     * Utils
     */

    private static boolean hasFavoriteTeam(Match match) {
        // True when either side of the match is a favourite team, which keeps the match in the
        // head list on its own.
        return match.getHomeTeam().isFavorite() || match.getGuestTeam().isFavorite();
    }

    /**
     * Builds the ad request targeting map for the stat section and matchcenter page, with the
     * sport name taken from the category that categoryId points to.
     */
    public HashMap<String, Object> buildMap() {
        // categoriesManager.getBlocking is called with categoryId, which is -1 if setCategoryId
        // has not run yet.
        final String sport = SpecialTargetingHelper.getSportName(categoriesManager.getBlocking(categoryId));
        return this.adRequestMapBuilderFactory.createWithStandardFields()
                .withSectionType("stat")
                .withPageType("matchcenter")
                .withSportName(sport)
                .build();
    }

    /**
     * Callback
     */

    public interface Callback {

        /**
         * Called when a tournament with no loaded matches is expanded; the result is expected back
         * in onMatchesLoaded.
         */
        void loadMatches(long tournamentId);

        /**
         * Called with the id of a tapped tournament row, after the tourn_click event.
         */
        void showTournament(long tournamentId);

        /**
         * Called for any tapped match row, including the match of the day.
         */
        void show(Match match);

        /**
         * Called from the calendar icon. The result is expected to come back through
         * onCalendarEventChanged.
         */
        void toggleCalendarEvent(Match match);
    }
}
