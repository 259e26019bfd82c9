/*
 * Shows a match's lineup tab: a RecyclerView of lineup items, with a football-ground header when a
 * player arrangement is available, MVP voting through MvpVotingDelegate, and a pop-up card for a
 * tapped player. executeRequest starts the arrangement task for football or the lineup task
 * otherwise; if no match is loaded yet it calls loadMatch, and the match event re-enters
 * executeRequest. An arrangement result adds the ground header, then starts the lineup task and,
 * once, the voting-availability task. Each task result is accepted only if its token matches the
 * one stored when that task was executed. Best and worst player flags are written into the shared
 * mArrangement and redrawn on the cached ground layout.
 */
package ru.pelrorex.modules.match.ui.fragments.match;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.analytics.Screens;
import ru.pelrorex.modules.match.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.api.model.MatchArrangement;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.match.api.model.TournamentMatch;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.events.UpdateMvpPlayersEvent;
import ru.pelrorex.modules.match.events.UserVotedForPlayerEvent;
import ru.pelrorex.modules.match.tasks.MatchOnlineTask;
import ru.pelrorex.modules.match.tasks.match.MatchArrangementTask;
import ru.pelrorex.modules.match.tasks.match.MatchLineUpTask;
import ru.pelrorex.modules.match.tasks.mvp.MvpPlayersTask;
import ru.pelrorex.modules.match.tasks.mvp.MvpVotingAvailabilityTask;
import ru.pelrorex.modules.match.tasks.player.PlayerPopUpTask;
import ru.pelrorex.modules.match.ui.activities.MvpActivity;
import ru.pelrorex.modules.match.ui.activities.PickMvpActivity;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.adapters.match.MatchLineUpAdapter;
import ru.pelrorex.modules.match.ui.delegates.MvpVotingDelegate;
import ru.pelrorex.modules.match.ui.drawable.PlayerPopUpBackground;
import ru.pelrorex.modules.match.ui.items.FootballGroundItem;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.match.FootballGroundLayout;
import ru.pelrorex.modules.match.ui.view.match.PlayerPopUpView;
import ru.pelrorex.modules.match.ui.view.match.PlayerPopUpWindow;
import ru.pelrorex.modules.match.ui.view.match.SetUpPlayerView;
import ru.pelrorex.modules.match.util.MatchHelper;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchSetUpFragment extends BaseMatchFragment {

    /**
     * Each execute call takes a fresh task instance from its Provider, so every request gets its
     * own parameters and token.
     */
    @Inject Provider<MatchLineUpTask> mLineUpTasks;
    @Inject Provider<MatchArrangementTask> mArrangementTasks;
    @Inject Provider<MvpVotingAvailabilityTask> mMvpTasks;
    @Inject Provider<MvpPlayersTask> mMvpPlayersTasks;
    @Inject Provider<PlayerPopUpTask> mPlayerPopUpTasks;

    @Inject ImageLoader mImageLoader;
    @Inject MvpVotingDelegate mMvpVotingDelegate;

    protected long mMatchId;
    protected MatchOnline mMatch;
    private MatchLineUpAdapter mAdapter;
    private FootballGroundLayout mGroundLayout;
    /**
     * The pop-up currently on screen; it is nulled on dismiss so that a late PlayerPopUpTask
     * result for a closed pop-up is dropped.
     */
    PlayerPopUpWindow mPopUpWindow;
    protected MatchArrangement mArrangement;
    /**
     * Set once the ground header item is added; it decides whether the ad banner goes before or
     * after the lineup items.
     */
    private boolean hasArrangement;
    /**
     * Tokens returned by executor.execute; each event handler compares its event's token with the
     * matching field and ignores results from superseded requests.
     */
    private int mMvpTaskToken;
    protected int mMvpPlayersTaskToken;
    private int mLineUpTaskToken;
    private int mArrangementTaskToken;
    protected int mPlayerPopUpTaskToken;

    /**
     * Passed to FootballGroundLayout.scatter, so every player view drawn on the ground reports
     * image loads and taps here.
     */
    protected SetUpPlayerView.Callbacks mPlayerCallbacks = new SetUpPlayerView.Callbacks() {
        @Override
        public void loadImage(String url, ImageView imageView) {
            mImageLoader.loadSmallPlayerLogo(url, imageView);
        }

        @Override
        public void onPlayerClick(View playerView, final ArrangementPlayer player) {
            // A tap can arrive after the fragment leaves its activity; without this check
            // getActivity() below would be null.
            if(!isAdded()) return;
            Context ctx = getActivity();
            PlayerPopUpWindow popUpWindow = new PlayerPopUpWindow(ctx);
            PlayerPopUpView popUpView = newPopUpView(ctx);
            // The pop-up is shown empty at once and filled in later by the PlayerPopUpTask event;
            // tapping it opens the full player screen.
            popUpView.setOnClickListener(v -> {
                if (getActivity() != null) {
                    PlayerActivity.start(getActivity(), player.getTagId());
                }
            });
            popUpWindow.setContentView(popUpView);
            popUpWindow.setFocusable(true);
            popUpWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopUpWindow = null;
                }
            });
            // Stored before the task starts so the result handler can find the window; a new tap
            // replaces it, and the token changes too, so a slower result from the earlier tap is
            // ignored.
            mPopUpWindow = popUpWindow;
            popUpWindow.showAsDropDown(playerView);
            mPlayerPopUpTaskToken = executor.execute(mPlayerPopUpTasks.get().withParams(player.getTagId()));
        }
    };

    private MatchLineUpAdapter.Callback mAdapterCallback = new MatchLineUpAdapter.Callback() {
        @Override
        public void bindHeader(View holder, int headerType) {
            // The ground view is cached from the first header bind; onDestroyView and onError
            // clear it so that a newly created header view is picked up next time.
            if (mGroundLayout == null) {
                // header's root is FootballGroundLayout
                mGroundLayout = (FootballGroundLayout) holder;
            }
            // Re-scatters with whatever mArrangement holds now, so rebinding after scrolling shows
            // the latest MVP flags.
            mGroundLayout.scatter(mArrangement, mPlayerCallbacks);
        }

        @Override
        public void loadTeamLogo(boolean isHomeTeam, ImageView imageView) {
            if (isDetached()) return;
            MatchOnline match = getMatch();
            if (match == null) return;
            // The adapter asks by side, e.g. true gives the home team's logo URL.
            TournamentMatch.Team team = isHomeTeam ? match.getHomeTeam() : match.getGuestTeam();
            mImageLoader.loadTeamLogo(team.getLogoUrl(), imageView);
        }

        @Override
        public void onPlayerClick(long playerId) {
            if (getActivity() != null) {
                PlayerActivity.start(getActivity(), playerId);
            }
        }

        @Override
        public void bindAd(LinearLayout adContainer) {
            displayAd(adContainer);
        }
    };

    private MvpVotingDelegate.Callback mMvpDelegateCallback = new MvpVotingDelegate.Callback() {
        @Override
        public void loadMvpPlayers() {
            // Loads the current best and worst players; the result arrives in the
            // MvpPlayersTask.Event handler.
            mMvpPlayersTaskToken = executor.execute(mMvpPlayersTasks.get().withParams(mMatchId, false));
        }

        @Override
        public void startPickMvpActivity(boolean bestMode) {
            MatchOnline match = getMatch();
            if (match == null) {
                return;
            }
            Context ctx = getContext();
            // Both activity starters build the same title from the two team names and return early
            // if the match is not loaded yet.
            String matchName = MatchHelper.getTeamNames(ctx.getResources(), match.getHomeTeam().getName(), match.getGuestTeam().getName());
            PickMvpActivity.start(ctx, matchName, mMatchId, bestMode, categoryId);
        }

        @Override
        public void startMvpActivity(long playerId, boolean bestMode) {
            MatchOnline match = getMatch();
            if (match == null) {
                return;
            }
            Context ctx = getContext();
            String matchName = MatchHelper.getTeamNames(ctx.getResources(), match.getHomeTeam().getName(), match.getGuestTeam().getName());
            MvpActivity.start(ctx, matchName, mMatchId, playerId, bestMode, categoryId);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; mMatch may still be null, in which case executeRequest
        // loads it first.
        categoryId = getCategoryId();
        mMatchId = getMatchId();
        mMatch = getMatch();
        // The adapter lives as long as the fragment, so its items survive view recreation while
        // mGroundLayout does not.
        mAdapter = new MatchLineUpAdapter(getContext(), mAdapterCallback);

        mMvpVotingDelegate.setMatchInfo(mMatchId, getMatchTime());
        mMvpVotingDelegate.setCallback(mMvpDelegateCallback);
    }

    @Override
    public void onDestroy() {
        // Cleared so the delegate cannot call back into a destroyed fragment.
        mMvpVotingDelegate.setCallback(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Football matches use a separate layout that holds the ground header.
        int layoutId = Categories.isFootball(categoryId) ? R.layout.fragment_match_setup_football : R.layout.fragment_match_setup;
        View layout = inflater.inflate(layoutId, container, false);

        RecyclerView recyclerView = Views.find(layout, R.id.recycler_view);
        SwipeRefreshLayout swipeRefreshLayout = Views.find(layout, R.id.swipe_refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(layout.getContext());

        recyclerView.setHasFixedSize(false);
        // Links list scrolling to the swipe-to-refresh gesture.
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager, swipeRefreshLayout));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // The delegate finds its own views in the inflated layout and restores its state from
        // savedInstanceState.
        mMvpVotingDelegate.onViewCreated(layout, savedInstanceState);

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvpVotingDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The header view belongs to the destroyed view hierarchy, so the cached reference must
        // not outlive it.
        mGroundLayout = null;
        mMvpVotingDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void executeRequest(boolean useCache) {
        // The match is refreshed from getMatch() only when one was already held; when either value
        // is null the match is loaded first and its event calls back here.
        if (mMatch != null && (mMatch = getMatch()) != null) {
            // Only football has a player arrangement; other sports go straight to the plain
            // lineup.
            if (categoryId == Categories.FOOTBALL.id) {
                mArrangementTaskToken = executor.execute(mArrangementTasks.get().withParams(mMatchId, useCache));
            } else {
                mLineUpTaskToken = executor.execute(mLineUpTasks.get().withParams(mMatchId));
            }
        } else {
            loadMatch();
        }
    }

    @Override
    protected void onError() {
        // Clearing the header and items keeps a stale lineup from showing under the error state.
        mAdapter.setHeaderItems();
        mAdapter.setItems(Collections.emptyList());
        mGroundLayout = null;
        super.onError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchOnlineTask.Event event) {
        // The match event is only used while no match is held; later events for the same match are
        // ignored here.
        if (mMatchId != event.matchId) return;
        if (mMatch != null || handleEvent(event)) return;
        mMatch = event.getValue();
        // useCache is false on this path, so the arrangement request skips the cache.
        executeRequest(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchArrangementTask.Event event) {
        if (mArrangementTaskToken != event.getToken()) return;
        if (handleEvent(event)) return;

        MatchArrangement arrangement = event.getValue();
        mArrangement = arrangement;
        // When the arrangement is not to be shown, no header is added, but the lineup is still
        // requested below.
        if (arrangement.isShow()) {
            // Applies the delegate's known best and worst players before drawing, so the ground
            // shows their marks from the first scatter.
            updateMvpPlayers(arrangement, mMvpVotingDelegate.getBestPlayer(), mMvpVotingDelegate.getWorsePlayer());

            // If the header is already bound, redrawing in place is enough; otherwise adding the
            // header item makes bindHeader scatter it.
            if (mGroundLayout != null) {
                mGroundLayout.scatter(arrangement, mPlayerCallbacks);
            } else {
                mAdapter.setHeaderItems(new FootballGroundItem());
                hasArrangement = true;
            }
        }

        // The lineup follows the arrangement in every case, so for football both lists load in
        // that order.
        mLineUpTaskToken = executor.execute(mLineUpTasks.get().withParams(mMatchId));
        // Voting availability is requested only until the delegate reports it is initialised.
        if (!mMvpVotingDelegate.isInited()) {
            mMvpTaskToken = executor.execute(mMvpTasks.get().withParams(mMatchId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchLineUpTask.Event event) {
        if (mLineUpTaskToken != event.getToken()) return;
        if (handleEvent(event)) return;
        List<Item> items = event.getValue();
        boolean hasItems = items.size() > 0;
        // The empty view is hidden if either lineup items or a header exist, e.g. a football match
        // with a ground but no lineup still counts as content.
        updateZeroView(hasItems || mAdapter.getHeaderItemCount() > 0);
        if (hasItems) {
            // With a ground header the banner is inserted at index 0 of the items, directly below
            // the ground; without one it is appended after the last item. An empty result leaves
            // the adapter's previous items untouched.
            if (showAd.get()) {
                if (hasArrangement) {
                    items.add(0, new MoPubBannerItem());
                } else {
                    items.add(new MoPubBannerItem());
                }
            }
            mAdapter.setItems(items);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MvpVotingAvailabilityTask.Event event) {
        if (mMvpTaskToken != event.getToken()) return;
        // Availability results are dropped after the fragment is removed and on error, leaving the
        // delegate's state unchanged.
        if (!isAdded()) return;
        if (event.isError()) return;
        mMvpVotingDelegate.setEnabled(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MvpPlayersTask.Event event) {
        if (mMvpPlayersTaskToken != event.getToken()) return;
        if (!isAdded()) return;
        if (event.isError()) return;

        MvpPlayersTask.Result result = event.getValue();
        // A null result changes nothing; otherwise the delegate and the ground marks are updated
        // together.
        if (result != null) {
            mMvpVotingDelegate.setPlayers(result.bestPlayer, result.worsePlayer);
            updateMvpPlayers(result.bestPlayer, result.worsePlayer);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVotedForPlayerEvent event) {
        if (mMatchId != event.matchId) return;
        if (!isAdded()) return;

        // The delegate updates its voting state first; then the choice is tracked under this tab's
        // screen name.
        mMvpVotingDelegate.onUserVoted();
        if (event.bestMode) {
            analytics.track(Events.BEST_PLAYER_CHOOSEN, event.matchId, Screens.withId("match/%d/lineup", event.matchId));
        } else {
            analytics.track(Events.WORST_PLAYER_CHOOSEN, event.matchId, Screens.withId("match/%d/lineup", event.matchId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMvpPlayersEvent event) {
        if (mMatchId != event.matchId) return;
        if (!isAdded()) return;

        // Players pushed from elsewhere for this match are applied the same way as a fetched
        // MvpPlayersTask result.
        mMvpVotingDelegate.setPlayers(event.bestPlayer, event.worsePlayer);
        updateMvpPlayers(event.bestPlayer, event.worsePlayer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerPopUpTask.Event event) {
        // Ignored when the pop-up was already dismissed or the result belongs to an earlier tap.
        if (mPopUpWindow == null || mPlayerPopUpTaskToken != event.getToken()) return;

        if (event.isError()) {
            // On error the empty pop-up is closed rather than left without content.
            mPopUpWindow.dismiss();
            mPopUpWindow = null;
        } else {
            mPopUpWindow.getPlayerPopUpView().setPlayer(event.getValue());
        }
    }

    @Override
    protected void inject(Injector injector) {
        ((MatchComponent) injector.component()).inject(this);
    }

    @Override
    public String getScreenName() {
        return Screens.withId("match/%d/lineup", getMatchId());
    }

    @Override
    public int getTabId() {
        // This fragment's tab index among the match tabs.
        return 1;
    }

    /**
     * Sets the MVP flags on all players of both teams.
     * @return true if a best or worst player id was set and the players were updated
     */
    private boolean updateMvpPlayers(MatchArrangement arrangement, MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
        // An id of 0 means no player for that role. For example, best id 7 visible and worst
        // hidden gives 7 and 0: player 7 is marked best, every other player loses both marks, and
        // true is returned. If both are absent or hidden, the flags stay as they were and false is
        // returned.
        long bestPlayerId = 0;
        long worsePlayerId = 0;
        if (bestPlayer != null && mMvpVotingDelegate.isBestPlayerVisible()) {
            bestPlayerId = bestPlayer.getId();
        }

        if (worsePlayer != null && mMvpVotingDelegate.isWorsePlayerVisible()) {
            worsePlayerId = worsePlayer.getId();
        }

        if (bestPlayerId != 0 || worsePlayerId != 0) {
            MatchArrangement.Team homeTeam = arrangement.getHomeTeam();
            MatchArrangement.Team guestTeam = arrangement.getGuestTeam();

            // Starting players and reserves of both teams are all walked, since a marked player
            // can be in any of the four lists.
            updateMvpFields(homeTeam.getPlayers(), bestPlayerId, worsePlayerId);
            updateMvpFields(homeTeam.getReservePlayers(), bestPlayerId, worsePlayerId);
            updateMvpFields(guestTeam.getPlayers(), bestPlayerId, worsePlayerId);
            updateMvpFields(guestTeam.getReservePlayers(), bestPlayerId, worsePlayerId);

            return true;
        }

        return false;
    }

    private static void updateMvpFields(List<ArrangementPlayer> players, long bestPlayerId, long worsePlayerId) {
        // Null or empty lists, e.g. a team with no reserves, are skipped.
        if (CollectionUtils.isEmpty(players)) return;

        for (int i = 0, len = players.size(); i < len; i++) {
            ArrangementPlayer player = players.get(i);
            long id = player.getId();
            // Both flags are assigned for every player, so a player marked best earlier loses the
            // mark when another id is chosen.
            player.setBest(id == bestPlayerId);
            player.setWorse(id == worsePlayerId);
        }
    }

    private void updateMvpPlayers(MvpPlayer best, MvpPlayer worse) {
        // Only a shown arrangement carries marks; the redraw is skipped when no flags changed or
        // when the ground view is not bound, because bindHeader scatters the updated data later.
        if (mArrangement != null && mArrangement.isShow()) {
            if (updateMvpPlayers(mArrangement, best, worse) && mGroundLayout != null) {
                mGroundLayout.scatter(mArrangement, mPlayerCallbacks);
            }
        }
    }

    final PlayerPopUpView newPopUpView(Context ctx) {
        Resources res = ctx.getResources();
        PlayerPopUpView view = new PlayerPopUpView(ctx);
        // The minimum width comes from the player_pop_up_width dimension so the card keeps its
        // width while empty; the background is a PlayerPopUpBackground.
        view.setMinimumWidth(res.getDimensionPixelOffset(R.dimen.player_pop_up_width));
        ViewCompat.setBackground(view, new PlayerPopUpBackground(res));
        return view;
    }
}
