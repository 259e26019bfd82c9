/*
 * Drives the old match-center list. onViewCreated builds a GamesAdapter and a banner-aware
 * controller on a RecyclerView, and this delegate serves as the match, link and image callback for
 * the rows. Tournaments, favourite matches, the match of the day and per-tournament matches arrive
 * through the load methods and are pushed into the controller. Banners are inserted once both
 * tournaments and favourite matches have arrived. Row taps are resolved through controller.getItem
 * and become favourite changes, analytics events or calls on the host Callback. onViewCreated must
 * run before any load or lifecycle method, because those methods use the controller and recycler
 * view it creates.
 */
package ru.pelrorex.modules.matchcenter.old.ui.delegates;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.core.SimpleEvent;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.bookmakers.Bookmaker;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback;
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.util.extensions.RecyclerViewKt;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.MatchCoreEvents;
import ru.pelrorex.modules.match.analytics.MatchOfDayTracker;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay;
import ru.pelrorex.modules.match.legacy.ui.adapters.util.ItemAdapterDecoration;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchMerger;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.matchcenter.old.ui.adapters.GamesAdapter;
import ru.pelrorex.modules.matchcenter.old.ui.adapters.GamesAdapterControllerWithBanners;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchCenterDelegate implements MatchItemCallback, LinkCallback, LoadImageCallback {

    /**
     * Name of the analytics event that is sent with the tournament id when a tournament row is
     * tapped.
     */
    private final static String EVENT_TOURNAMENT_CLICK = "tourn_click";

    private final Context context;
    private final Analytics analytics;
    private final Resources resources;
    private final FavoriteMatchesManager favMatchManager;
    private final CategoriesManager categoriesManager;
    private final ImageLoader imageLoader;
    private final ShowAdHolder showAdHolder;
    private final ApplicationConfig appConfig;
    private final SpecialTargetingBuilder.Factory specialTargetingBuilderFactory;
    private final MatchOfDayTracker matchOfDayTracker;

    /**
     * Created in onViewCreated; every method that uses these assumes it has already run.
     */
    private GamesAdapter adapter;
    private GamesAdapterControllerWithBanners controller;

    /**
     * Created lazily by the first batch of matches, then shared by favourite and tournament
     * batches until reset drops it.
     */
    private MatchMerger matchMerger;

    private RecyclerView recyclerView;

    private AppLink appLink;

    /**
     * Set by the two load callbacks; whichever of the two arrives second calls insertAd, so
     * banners go in only after both parts of the list exist.
     */
    private boolean tournamentsLoaded = false;
    private boolean favoritesMatchesLoaded = false;
    /**
     * Stays -1 until setCategoryId is called; it is read only when onViewCreated builds the ad
     * targeting.
     */
    private long categoryId = -1;

    /**
     * Bookmaker of the latest match of the day, passed to the view and click trackers; it is null
     * before one loads and after reset.
     */
    private Bookmaker matchOfDayBookmaker = null;

    private Callback callback;

    @Inject
    public MatchCenterDelegate(Context context, Resources resources, FavoriteMatchesManager favMatchManager, CategoriesManager categoriesManager,
                               ImageLoader imageLoader, Analytics analytics, ShowAdHolder showAdHolder, ApplicationConfig appConfig, ILocaleHolder localeHolder,
                               SpecialTargetingBuilder.Factory specialTargetingBuilderFactory, MatchOfDayTracker matchOfDayTracker) {
        this.context = context;
        this.analytics = analytics;
        this.resources = resources;
        this.favMatchManager = favMatchManager;
        this.categoriesManager = categoriesManager;
        this.imageLoader = imageLoader;
        this.showAdHolder = showAdHolder;
        this.appConfig = appConfig;
        this.specialTargetingBuilderFactory = specialTargetingBuilderFactory;
        this.matchOfDayTracker = matchOfDayTracker;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Must be called before onViewCreated for the category to affect ad targeting; a null argument
     * throws NullPointerException when it is unboxed.
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setAppLink(AppLink appLink) {
        this.appLink = appLink;
    }

    public void onViewCreated(View v) {
        Context ctx = v.getContext();
        adapter = new GamesAdapter(ctx, showAdHolder, appConfig, this, this, this);
        // The controller gets its ad targeting here, so categoryId is read at this point and later
        // changes do not reach the banners.
        controller = new GamesAdapterControllerWithBanners(ctx, adapter, buildSpecialTargeting());

        recyclerView = Views.find(v, R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager).setApplyAdditionalEventOnDargging(true));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        RecyclerViewKt.fixViewPagerNestedScrolling(recyclerView, true, true);
        
        Drawable divider = ContextCompat.getDrawable(ctx, R.drawable.list_divider);
        recyclerView.addItemDecoration(new ItemAdapterDecoration(divider, false));
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        imageLoader.load(url, imageView, ImageLoader.TargetSize.Original.INSTANCE);
    }

    /**
     * Detaching the adapter lets the RecyclerView drop it. recyclerView is then null, so load
     * callbacks must not arrive before onViewCreated runs again.
     */
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        controller.onDestroyView();
    }

    public void onResume() {
        controller.onResume();
    }

    public void onPause() {
        controller.onPause();
    }

    @Override
    public void openWeb(@NonNull String url, @NonNull String widgetId) {
        // Only links that carry a widgetId are tracked, and they are tracked against the current
        // match-of-day bookmaker, which is null if none has loaded.
        if (!StringUtils.emptyOrNull(widgetId)) {
            matchOfDayTracker.trackClick(matchOfDayBookmaker, widgetId);
        }

        // An empty url is still tracked but opens nothing; FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work when the injected context is not an Activity.
        if (!url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Scrolls back to the top after adding the rows, and inserts banners only if favourite matches
     * are already in; otherwise favoriteMatchesLoaded does it.
     */
    public void onTournamentsLoaded(List<TournamentItem> tournaments) {
        tournamentsLoaded = true;
        controller.addTournaments(tournaments);
        recyclerView.scrollToPosition(0);

        if (favoritesMatchesLoaded) insertAd();
    }

    public void favoriteMatchesLoaded(List<Match> matches) {
        favoritesMatchesLoaded = true;
        if (matchMerger == null) matchMerger = new MatchMerger();
        // Favourite matches go through the same merger instance as tournament matches in
        // onMatchesLoaded before they reach the controller.
        matches = matchMerger.merge(matches);
        controller.setHeadMatches(matches);
        recyclerView.scrollToPosition(0);

        if (tournamentsLoaded) insertAd();
    }

    /**
     * Wraps the match in a betting-type row inside an expandable block titled with the
     * match-of-day string. It then records the promo bookmaker so that later views and clicks are
     * tracked against it.
     */
    public void matchOfDayLoaded(MatchOfDay matchOfDay) {
        MatchItem matchItem = new MatchItem(MatchItem.VIEW_TYPE_MATCH_BETTING, matchOfDay);
        MatchOfDayExpandableItem mdItem = new MatchOfDayExpandableItem(matchItem, resources.getString(R.string.match_of_day));
        controller.addMatchOfDay(mdItem);
        matchOfDayBookmaker = matchOfDay.getPromo().getBookmaker();
        matchOfDayTracker.trackView(matchOfDayBookmaker, matchOfDay);
    }

    /**
     * Receives the matches for one tournament, for example after callback.loadMatches; they pass
     * through the shared merger first.
     */
    public void onMatchesLoaded(long tournamentId, List<Match> matches) {
        if (matchMerger == null) matchMerger = new MatchMerger();
        matches = matchMerger.merge(matches);
        controller.setTournamentMatches(tournamentId, matches);
    }

    private void insertAd() {
        // With ads turned off in ShowAdHolder the list is left without banners.
        if (showAdHolder.get()) {
            controller.insertBanners();
        }
    }

    /**
     * Head rows are searched first. A hit updates the match, redraws that row and reports the
     * match to the controller. Plain match rows are searched only when no head row matches, and an
     * id that is found in neither is ignored.
     */
    public void onCalendarEventChanged(long id, boolean isInCalendar) {
        Pair<Integer, Match> pair = controller.findHeadItem(id);
        if (pair != null) {
            Match match = pair.second;
            match.setInCalendar(isInCalendar);
            adapter.notifyItemChanged(pair.first);
            controller.notifyItemChanged(match);
        } else {
            pair = controller.findMatchItem(id);
            if (pair != null) {
                pair.second.setInCalendar(isInCalendar);
                adapter.notifyItemChanged(pair.first);
            }
        }
    }

    /**
     * Clears all rows and both load flags, so the next pair of tournament and favourite loads
     * inserts banners again; dropping the merger and bookmaker makes later loads start from
     * scratch.
     */
    public void reset() {
        controller.removeAllItems();
        matchOfDayBookmaker = null;
        matchMerger = null;
        tournamentsLoaded = false;
        favoritesMatchesLoaded = false;
    }

    @Override
    public void onCalendarIconClick(int position) {
        // Taps on positions that do not hold a MatchItem, such as banners or tournament headers,
        // are ignored.
        Item item = controller.getItem(position);
        if (item instanceof MatchItem) {
            Match match = ((MatchItem) item).getMatch();
            callback.toggleCalendarEvent(match);
        }
    }

    @Override
    public void onSubscribeButtonClick(int position) {
        Item item = controller.getItem(position);
        if (item instanceof MatchItem) {
            MatchItem matchItem = (MatchItem) item;
            matchItem.setAnimateStar(true);

            Match match = matchItem.getMatch();
            long matchId = match.getId();

            boolean isFavorite = match.isFavorite();
            // The flag is flipped first and analytics gets the new state, so the event reads true
            // when a match is being starred.
            match.setFavorite(!isFavorite);

            analytics.track(MatchCoreEvents.ToggleSubscription(matchId, !isFavorite), appLink);

            if (isFavorite) {
                favMatchManager.removeAsync(MatchExtensions.toFavorite(match, resources));

                // Example: un-starring a match whose tournament and both teams are not favourites
                // removes its head row. If the tournament or either team is a favourite, the row
                // stays and is only redrawn.
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.removeHeadItem(matchId);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            } else {
                favMatchManager.addAsync(MatchExtensions.toFavorite(match, resources));

                // Mirrors the removal case: a head row is added only when neither the tournament
                // nor a team is a favourite; otherwise only the head row with that id is redrawn.
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.addHeadMatch(match);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            }

            // Runs in both branches, after the head list has been updated.
            controller.notifyItemChanged(match);
        }
    }

    private static boolean hasFavoriteTeam(Match match) {
        return match.getHomeTeam().isFavorite() || match.getGuestTeam().isFavorite();
    }

    @Override
    public void onMatchClick(int position) {
        Item item = controller.getItem(position);
        if (item instanceof MatchItem) {
            MatchItem matchItem = (MatchItem) item;
            // Match-of-day rows are tracked with the current bookmaker before the host opens the
            // match.
            if (matchItem.getMatch() instanceof MatchOfDay) {
                matchOfDayTracker.trackMatchClick(matchOfDayBookmaker, matchItem.getMatch());
            }
            callback.show(matchItem.getMatch());
        }
    }

    @Override
    public void onTournamentClick(int position) {
        Item item = controller.getItem(position);
        if (item instanceof TournamentItem) {
            long id = ((TournamentItem) item).getTournament().getId();
            analytics.track(new SimpleEvent(EVENT_TOURNAMENT_CLICK, id), appLink);
            callback.showTournament(id);
        }
    }

    @Override
    public void onExpandButtonClick(int position) {
        Item item = controller.getItem(position);
        // The cases are checked in order. An open block collapses, and a closed block with child
        // rows expands. A closed tournament with no children asks the host to load its matches,
        // which onMatchesLoaded accepts. A closed block that has no children and is not a
        // tournament does nothing.
        if (item instanceof ExpandableItem) {
            ExpandableItem parentItem = (ExpandableItem) item;
            if (parentItem.isExpanded()) {
                controller.collapse(parentItem, position);
            } else if (parentItem.getItems().size() > 0) {
                controller.expand(parentItem, position);
            } else if (item instanceof TournamentItem) {
                long id = ((TournamentItem) parentItem).getTournament().getId();
                callback.loadMatches(id);
            }
        }
    }

    @Override
    public void loadTeamLogo(String url, ImageView imageView) {
        ImageLoaderKt.loadTeamLogo(imageLoader, url, imageView);
    }

    private SpecialTargeting buildSpecialTargeting() {
        // Targeting uses the fixed section "stat" and page "matchcenter" plus the sport name of
        // the category found for categoryId; it is built once on each onViewCreated.
        String sportName = SpecialTargetingHelper.getSportName(categoriesManager.getBlocking(categoryId));
        return specialTargetingBuilderFactory.createWithStandardFields()
            .withSectionType("stat")
            .withPageType("matchcenter")
            .withSportName(sportName)
            .build();
    }

    /**
     * Implemented by the host to open matches and tournaments, load a tournament's matches and
     * toggle calendar events for the delegate.
     */
    public interface Callback {

        void show(Match match);

        void showTournament(long tournamentId);

        void loadMatches(long tournamentId);

        void toggleCalendarEvent(Match match);
    }
}
