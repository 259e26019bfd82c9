/*
 * Drives the match center list of tournament and match rows, and handles row clicks reported
 * through MatchItemCallback. Loaded data enters through the on...Loaded methods. Matches first
 * pass through a MatchMerger, created on first use, which also receives calendar match ids, and
 * then go to a GamesAdapterController that owns the row layout. User actions either change state
 * in place, such as toggling favorites (saved through AsyncFavManager) and expanding tournaments,
 * or are handed to the host's Callback. onViewCreated must run before any load or click method,
 * and setCallback before clicks that navigate or load.
 */
package ru.pelrorex.ui.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.util.Pair;
import android.support.v7.preference.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.analytics.Analytics;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.common.MatchMerger;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.ui.adapter.GamesAdapter;
import ru.pelrorex.ui.adapter.GamesAdapterController;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.items.center.TournamentItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.graphics.BeforeItemAdapterDecoration;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class MatchCenterDelegate implements MatchItemCallback {

    private final Resources resources;
    private final AsyncFavManager favManager;
    private final ImageLoader imageLoader;
    private final Analytics analytics;

    private GamesAdapter adapter;
    private GamesAdapterController controller;
    private RecyclerView recyclerView;
    /**
     * Shared by every loader and set to null by reset, so its merge state lasts from first use
     * until the next reset.
     */
    private MatchMerger matchMerger;

    private Callback callback;

    @Inject
    public MatchCenterDelegate(Resources resources,
                               AsyncFavManager favManager,
                               ImageLoader imageLoader,
                               Analytics analytics) {
        this.analytics = analytics;
        this.resources = resources;
        this.favManager = favManager;
        this.imageLoader = imageLoader;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View view) {
        Context context = view.getContext();

        adapter = new GamesAdapter(context, this);
        // The controller wraps this adapter; row changes go through it rather than straight to the
        // adapter.
        controller = new GamesAdapterController(adapter);

        recyclerView = (RecyclerView) Views.find(view, R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(BeforeItemAdapterDecoration.getDefault(context));
    }

    /**
     * Detaches the adapter so the RecyclerView no longer refers to it; the adapter and controller
     * fields are kept.
     */
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }

    /**
     * Replacing the tournament rows returns the list to the top.
     */
    public void onTournamentsLoaded(List<TournamentItem> tournaments) {
        controller.setTournaments(tournaments);
        recyclerView.scrollToPosition(0);
    }

    public void onHeadMatchesLoaded(List<Match> matches) {
        if (matchMerger == null) {
            matchMerger = new MatchMerger();
        }
        List<Match> list = matchMerger.merge(matches);
        controller.setHeadMatches(list);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Unlike head matches, tournament matches do not scroll the list, so the view stays near the
     * tournament that was expanded.
     */
    public void onMatchesLoaded(long tournamentId, List<Match> matches) {
        if (matchMerger == null) {
            matchMerger = new MatchMerger();
        }
        List<Match> list = matchMerger.merge(matches);
        controller.setTournamentMatches(tournamentId, list);
    }

    /**
     * Rebinds every row, since any visible match may gain or lose its calendar mark.
     */
    public void onCalendarMatchesLoaded(long[] matchIds) {
        if (matchMerger == null) {
            matchMerger = new MatchMerger();
        }
        matchMerger.setCalendarMatches(matchIds);
        adapter.notifyDataSetChanged();
    }

    public void onCalendarEventChanged(long matchId, boolean hasCalendarEvent) {
        // The head section is searched first; a match found there also gets
        // controller.notifyItemChanged(match). Otherwise the tournament rows are searched and only
        // that row is refreshed. A match found in neither place is ignored.
        Pair<Integer, Match> found = controller.findHeadItem(matchId);
        if (found != null) {
            Match match = found.second;
            match.setHasCalendarEvent(hasCalendarEvent);
            adapter.notifyItemChanged(found.first);
            controller.notifyItemChanged(match);
        } else {
            found = controller.findMatchItem(matchId);
            if (found != null) {
                Match match = found.second;
                match.setHasCalendarEvent(hasCalendarEvent);
                adapter.notifyItemChanged(found.first);
            }
        }
    }

    /**
     * Clears all rows and the merger; the next load creates a fresh merger.
     */
    public void reset() {
        controller.removeAllItems();
        matchMerger = null;
    }

    @Override
    public void onCalendarIconClick(int position) {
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
            // Flags the star for animation on its next bind.
            matchItem.setAnimateStar(true);
            Match match = matchItem.getMatch();
            long matchId = match.getId();
            boolean isFavorite = match.isFavorite();
            // Flips the favorite flag before saving. A match whose tournament and both teams are
            // not favorites belongs in the head only while subscribed, so it is added or removed
            // there. Otherwise only its head row is refreshed. E.g. unsubscribing a match whose
            // home team is a favorite keeps its head row.
            match.setFavorite(!isFavorite);
            if (isFavorite) {
                // Removal passes 1 with the category and match ids; adding builds the favorite
                // with MatchExtensions.toFavorite.
                favManager.remove(1, match.getCategoryId(), matchId);
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.removeHeadItem(matchId);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            } else {
                analytics.track(Event.SUBSCRIBE_TO_MATCH, matchId, "games");
                favManager.add(MatchExtensions.toFavorite(match, resources));
                if (!match.getTournament().isFavorite() && !hasFavoriteTeam(match)) {
                    controller.addHeadMatch(match);
                } else {
                    controller.notifyHeadItemChanged(matchId);
                }
            }
            controller.notifyItemChanged(match);
        }
    }

    @Override
    public void onMatchClick(int position) {
        Item item = controller.getItem(position);
        if (item instanceof MatchItem) {
            callback.show(((MatchItem) item).getMatch());
        }
    }

    @Override
    public void onTournamentClick(int position) {
        Item item = controller.getItem(position);
        if (item instanceof TournamentItem) {
            callback.showTournament(item.getId());
        }
    }

    @Override
    public void onExpandButtonClick(int position) {
        // An expanded tournament collapses, a collapsed one with matches expands, and one with no
        // matches asks the host to load them, which later arrive through onMatchesLoaded.
        Item rawItem = controller.getItem(position);
        if (rawItem instanceof TournamentItem) {
            TournamentItem item = (TournamentItem) rawItem;
            if (item.isExpanded()) {
                controller.collapse(item, position);
            } else if (item.size() > 0) {
                controller.expand(item, position);
            } else {
                callback.loadMatches(item.getId());
            }
        }
    }

    @Override
    public void loadTeamLogo(String url, ImageView imageView) {
        imageLoader.loadTeamLogo(url, imageView);
    }

    /**
     * True when either the home or the guest team is a favorite.
     */
    private static boolean hasFavoriteTeam(Match match) {
        return match.getHomeTeam().isFavorite()
                || match.getGuestTeam().isFavorite();
    }

    /**
     * Host-side actions this class does not perform itself: showing a match or tournament, loading
     * a tournament's matches and toggling a calendar event.
     */
    public interface Callback {

        void show(Match match);

        void showTournament(long tournamentId);

        void loadMatches(long tournamentId);

        void toggleCalendarEvent(Match match);
    }
}
