/*
 * Drives the match-center RecyclerView: a head block of favorite matches, followed by tournaments
 * whose match lists expand on demand. GamesAdapter renders the items and calls back into this
 * class through MatchItemCallback with adapter positions. GamesAdapterController owns the item
 * list, so each handler first resolves the position to an item. Host-side work such as navigation,
 * loading a tournament's matches and calendar changes goes out through Callback. onViewCreated
 * must run before any load or click method because it creates the adapter and controller, and a
 * banner is inserted once both the tournaments and the favorite matches have arrived.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ads.MoPubBannerDelegate;
import ru.pelrorex.modules.match.ads.VisibilityMoPubListener;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.ui.adapters.GamesAdapter;
import ru.pelrorex.modules.match.ui.adapters.GamesAdapterController;
import ru.pelrorex.modules.match.ui.adapters.util.ItemAdapterDecoration;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.match.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.util.MatchExtensions;
import ru.pelrorex.modules.match.util.MatchMerger;
import ru.pelrorex.modules.match.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchCenterDelegate implements MatchItemCallback {

    private final Analytics analytics;
    private final Resources resources;
    private final FavoritesTaskManager favManager;
    private final ImageLoader imageLoader;
    private final ShowAdHolder showAdHolder;
    /**
     * Exists only if ads were enabled when this delegate was built; bindBanner and onDestroyView
     * skip it otherwise.
     */
    private MoPubBannerDelegate moPubBannerDelegate;

    private GamesAdapter adapter;
    private GamesAdapterController controller;
    private RecyclerView recyclerView;

    /**
     * Created on first use by either load method, and shared by both until reset drops it.
     */
    private MatchMerger matchMerger;

    private Callback callback;

    /**
     * Both flags must be true before insertAd runs, and reset clears them.
     */
    private boolean tournamentsLoaded = false;
    private boolean favoritesMatchesLoaded = false;

    @Inject
    public MatchCenterDelegate(Resources resources, FavoritesTaskManager favManager, ImageLoader imageLoader,
                        Analytics analytics, ShowAdHolder showAdHolder, IConfig config) {
        this.analytics = analytics;
        this.resources = resources;
        this.favManager = favManager;
        this.imageLoader = imageLoader;
        this.showAdHolder = showAdHolder;
        if (showAdHolder.get()) {
            moPubBannerDelegate = new MoPubBannerDelegate(config.getMopubBannerId());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View view) {
        Context context = view.getContext();
        adapter = new GamesAdapter(context, this);
        controller = new GamesAdapterController(adapter);
        recyclerView = Views.find(view, R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.OnScrollListener listener = new OverscrollOnScrollListener(layoutManager)
                .setApplyAdditionalEventOnDargging(true);
        recyclerView.addOnScrollListener(listener);
        recyclerView.setAdapter(adapter);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, which
        // lets it skip a layout pass.
        recyclerView.setHasFixedSize(true);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
        recyclerView.addItemDecoration(new ItemAdapterDecoration(divider, false));
    }

    public void onDestroyView() {
        // Only the view side is cleared here; the adapter and controller fields are replaced by
        // the next onViewCreated.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (moPubBannerDelegate != null) {
            moPubBannerDelegate.release();
        }
    }

    /**
     * Whichever of the two loads arrives second inserts the banners, and each call also scrolls
     * back to the top.
     */
    public void onTournamentsLoaded(List<TournamentItem> tournaments) {
        tournamentsLoaded = true;
        controller.setTournaments(tournaments);
        recyclerView.scrollToPosition(0);
        if (favoritesMatchesLoaded) {
            insertAd();
        }

    }

    /**
     * Favorite matches pass through the merger before they become the head block.
     */
    public void favoriteMatchesLoaded(List<Match> matches) {
        favoritesMatchesLoaded = true;
        if (matchMerger == null) {
            matchMerger = new MatchMerger();
        }
        List<Match> list = matchMerger.merge(matches);
        controller.setHeadMatches(list);
        recyclerView.scrollToPosition(0);
        if (tournamentsLoaded) {
            insertAd();
        }
    }

    /**
     * Sets one tournament's match list without scrolling or touching the ad flags.
     */
    public void onMatchesLoaded(long tournamentId, List<Match> matches) {
        if (matchMerger == null) {
            matchMerger = new MatchMerger();
        }
        List<Match> list = matchMerger.merge(matches);
        controller.setTournamentMatches(tournamentId, list);
    }

    private void insertAd() {
        // Checks the ad setting again at insertion time.
        if(showAdHolder.get()){
            controller.insertBanners();
        }
    }

    public void onCalendarEventChanged(long matchId, boolean isInCalendar) {
        // Head items are searched first, and a match found there is updated, redrawn at its
        // position and also passed to controller.notifyItemChanged. Only when no head item has
        // this id is the tournament match list searched, and an id found in neither is ignored.
        Pair<Integer, Match> pair = controller.findHeadItem(matchId);
        if (pair != null) {
            Match match = pair.second;
            match.setInCalendar(isInCalendar);
            adapter.notifyItemChanged(pair.first);
            controller.notifyItemChanged(match);
        } else {
            pair = controller.findMatchItem(matchId);
            if (pair != null) {
                Match match = pair.second;
                match.setInCalendar(isInCalendar);
                adapter.notifyItemChanged(pair.first);
            }
        }
    }

    /**
     * Empties the list and drops the merger and the load flags, so the next pair of loads starts
     * fresh and inserts banners again.
     */
    public void reset() {
        controller.removeAllItems();
        matchMerger = null;
        tournamentsLoaded = false;
        favoritesMatchesLoaded = false;
    }

    @Override
    public void onCalendarIconClick(int pos) {
        Item item = controller.getItem(pos);
        if (item instanceof MatchItem) {
            Match match = ((MatchItem) item).getMatch();
            callback.toggleCalendarEvent(match);
        }
    }

    @Override
    public void onSubscribeButtonClick(int pos) {
        Item item = controller.getItem(pos);
        if (item instanceof MatchItem) {
            MatchItem matchItem = (MatchItem) item;
            // The star is told to animate before the item is redrawn below.
            matchItem.setAnimateStar(true);
            Match match = matchItem.getMatch();
            long matchId = match.getId();
            boolean favorite = match.isFavorite();
            match.setFavorite(!favorite);
            // A match stays in the head block while its tournament or either team is favorite, so
            // only a match favored on its own is added to or removed from the block; otherwise the
            // head item is just redrawn. Example: unsubscribing a match whose home team is
            // favorite keeps it in the block and calls notifyHeadItemChanged.
            if (favorite) {
                favManager.remove(MatchExtensions.toFavorite(match, resources));
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.removeHeadItem(matchId);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            } else {
                // Tracking happens only when subscribing, and is tagged with the match-center
                // source.
                analytics.track(Events.SUBSCRIBE_TO_MATCH, matchId, "match_center");
                favManager.add(MatchExtensions.toFavorite(match, resources));
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.addHeadMatch(match);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            }
            // Runs in every branch after the head block is updated.
            controller.notifyItemChanged(match);
        }
    }

    @Override
    public void onMatchClick(int pos) {
        Item item = controller.getItem(pos);
        if (item instanceof MatchItem) {
            callback.show(((MatchItem) item).getMatch());
        }
    }

    @Override
    public void onTournamentClick(int pos) {
        Item item = controller.getItem(pos);
        if (item instanceof TournamentItem) {
            // The tournament item's own id is passed as the tournament id.
            callback.showTournament(item.getId());
        }
    }

    @Override
    public void onExpandButtonClick(int pos) {
        Item item = controller.getItem(pos);
        if (item instanceof TournamentItem) {
            TournamentItem tournamentItem = (TournamentItem) item;
            // A collapsed tournament with no matches yet asks the host to load them instead of
            // expanding an empty list.
            if (tournamentItem.isExpanded()) {
                controller.collapse(tournamentItem, pos);
            } else {
                if (tournamentItem.size() > 0) {
                    controller.expand(tournamentItem, pos);
                } else {
                    callback.loadMatches(tournamentItem.getId());
                }
            }
        }
    }

    @Override
    public void loadTeamLogo(String url, ImageView imageView) {
        imageLoader.loadTeamLogo(url, imageView);
    }

    @Override
    public void bindBanner(View mopubLayout) {
        // When ads were not enabled at construction, the banner layout is left unbound.
        if (moPubBannerDelegate != null) {
            moPubBannerDelegate.displayAd(mopubLayout, new VisibilityMoPubListener());
        }
    }

    private static boolean hasFavoriteTeam(Match match) {
        // Either side being favorite counts.
        return match.getHomeTeam().isFavorite() || match.getGuestTeam().isFavorite();
    }

    public interface Callback {
        void show(Match match);

        void loadMatches(long tournamentId);

        void showTournament(long tournamentId);

        void toggleCalendarEvent(Match match);
    }

}
