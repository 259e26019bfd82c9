/*
 * Shows a match's line-ups, and for football also the formation on a pitch header, with best/worst
 * player voting marks, a player pop-up and an ad banner. executeRequest picks the path. Football
 * matches fetch the arrangement first, whose result then queues the line-up and, if needed, the
 * voting-availability request. Other sports fetch the line-up alone. Every async result arrives as
 * an onEventMainThread event and is accepted only when its token equals the one stored from the
 * matching executor.execute call. mArrangement, mGroundLayout and hasArrangement are shared
 * between those handlers and the adapter callback, which scatters players onto the pitch once its
 * header view is bound.
 */
package ru.pelrorex.ui.fragments.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.ads.AppodealBannerItem;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.match.ArrangementPlayer;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.BaseMatch;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.events.imp.UpdateMvpPlayersEvent;
import ru.pelrorex.events.imp.UserVotedForPlayerEvent;
import ru.pelrorex.task.match.MatchArrangementTask;
import ru.pelrorex.task.match.MatchLineUpTask;
import ru.pelrorex.task.match.MatchOnlineTask;
import ru.pelrorex.task.mvp.MvpPlayersTask;
import ru.pelrorex.task.mvp.MvpVotingAvailabilityTask;
import ru.pelrorex.task.player.PlayerPopUpTask;
import ru.pelrorex.ui.activities.MvpActivity;
import ru.pelrorex.ui.activities.PickMvpActivity;
import ru.pelrorex.ui.activities.PlayerActivity;
import ru.pelrorex.ui.adapter.match.MatchLineUpAdapter;
import ru.pelrorex.ui.delegates.MvpVotingDelegate;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.match.FootballGroundItem;
import ru.pelrorex.ui.util.MatchHelper;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.graphics.PlayerPopUpBackground;
import ru.pelrorex.ui.views.match.FootballGroundLayout;
import ru.pelrorex.ui.views.match.PlayerPopUpView;
import ru.pelrorex.ui.views.match.PlayerPopUpWindow;
import ru.pelrorex.ui.views.match.SetUpPlayerView;
import ru.pelrorex.util.CollectionUtils;

/**
 * Фрагмент с расстановками в матче
 * <p>
 * Входные параметры {@link BaseMatchFragment}
 */
public class MatchSetUpFragment extends BaseMatchFragment {
    /**
     * Task fields hold providers rather than tasks, so each request calls get() and passes its own
     * parameters through withParams.
     */
    @Inject protected Provider<MvpPlayersTask> mMvpPlayersTasks;
    @Inject protected Provider<MatchArrangementTask> mArrangementTasks;
    @Inject protected Provider<MatchLineUpTask> mLineUpTasks;
    @Inject protected Provider<PlayerPopUpTask> mPlayerPopUpTasks;
    @Inject protected Provider<MvpVotingAvailabilityTask> mMvpTasks;
    @Inject protected ImageLoader mImageLoader;
    @Inject protected MvpVotingDelegate mMvpVotingDelegate;

    protected MatchOnline mMatch;
    protected long mMatchId;

    protected MatchArrangement mArrangement;

    /**
     * Each token keeps the value returned by the latest executor.execute of its task type; events
     * with any other token are ignored, so results from superseded requests are dropped.
     */
    protected int mPlayerPopUpTaskToken;
    protected int mMvpPlayersTaskToken;
    private int mArrangementTaskToken;
    private int mLineUpTaskToken;
    private int mMvpTaskToken;

    public MatchSetUpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryId = getCategoryId();
        mMatchId = getMatchId();
        mMatch = getMatch();

        // The adapter is created once per fragment, so it keeps its items across view recreation;
        // only the pitch view reference is reset in onDestroyView.
        mAdapter = new MatchLineUpAdapter(getContext(), mAdapterCallback);
        // The delegate needs the match id and time before any of its view or voting calls below.
        mMvpVotingDelegate.setMatchInfo(mMatchId, getMatchTime());
        mMvpVotingDelegate.setCallback(mMvpDelegateCallback);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        // Drops the callback installed in onCreate so the delegate can no longer call back into a
        // destroyed fragment.
        mMvpVotingDelegate.setCallback(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Football gets the layout variant with the pitch; every other category uses the nofb
        // layout.
        int layoutId = Categories.isFootball(categoryId) ? R.layout.fragment_match_line_up : R
                .layout.fragment_match_line_up_nofb;
        View rootView = inflater.inflate(layoutId, container, false);

        RecyclerView view = (RecyclerView) Views.find(rootView, R.id.recycler_view);
        view.setHasFixedSize(false);
        view.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        view.setAdapter(mAdapter);

        mMvpVotingDelegate.onViewCreated(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvpVotingDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Cleared so that bindHeader captures the pitch view of the next created view instead of
        // scattering onto a detached one.
        mGroundLayout = null;
        mMvpVotingDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void executeRequest(boolean byUser) {
        // A null mMatch goes straight to loadMatch; a non-null one is refreshed from getMatch()
        // first, and if that now yields null the match is loaded again. The MatchOnlineTask
        // handler re-enters here once a match arrives.
        if (mMatch == null || (mMatch = getMatch()) == null) {
            loadMatch();
        } else {
            // Only football has arrangements; its handler chains the line-up request, so other
            // categories request the line-up directly.
            if (categoryId == Categories.FOOTBALL.id) {
                mArrangementTaskToken = executor.execute(mArrangementTasks.get().withParams(mMatchId, byUser));
            } else {
                mLineUpTaskToken = executor.execute(mLineUpTasks.get().withParams(mMatchId));
            }
        }
    }

    @Override
    protected void onError() {
        // Clears the header and the list so no stale pitch or players remain on error, and drops
        // the pitch view so a later header binding captures it afresh.
        mAdapter.setHeaderItems();
        mAdapter.setItems(Collections.<Item>emptyList());
        mGroundLayout = null;

        super.onError();
    }

    /**
     * Подписка на короткую версию матча с результатом СЛК
     */
    public void onEventMainThread(MatchOnlineTask.Event event) {
        // Acts only while no match is held yet, so the first valid result triggers executeRequest
        // once; later results for the same id are ignored.
        if (mMatchId == event.matchId && mMatch == null && !handleEvent(event)) {
            mMatch = event.getValue();
            executeRequest(false);
        }
    }

    /**
     * Подписка на расстановки и лайнапы.
     */
    public void onEventMainThread(MatchArrangementTask.Event event) {
        if (mArrangementTaskToken == event.getToken() && !handleEvent(event)) {
            MatchArrangement arrangement = event.getValue();
            // Stored even when the arrangement is not shown, because updateMvpPlayers(best, worse)
            // and bindHeader read it later and check isShow themselves.
            mArrangement = arrangement;

            if (arrangement.isShow()) {
                // Marks the players the delegate already knows before anything is drawn, so the
                // first scatter shows the marks.
                updateMvpPlayers(arrangement, mMvpVotingDelegate.getBestPlayer(), mMvpVotingDelegate.getWorsePlayer());

                // If the pitch view is already bound, it is redrawn in place. Otherwise a pitch
                // header is added, and its binding through bindHeader performs the scatter.
                // hasArrangement then makes the line-up handler put the banner first.
                if (mGroundLayout != null) {
                    mGroundLayout.scatter(arrangement, mPlayerCallbacks);
                } else {
                    mAdapter.setHeaderItems(new FootballGroundItem());
                    hasArrangement = true;
                }
            }

            // The line-up is requested whether or not the arrangement is shown, so non-shown
            // arrangements still get a list.
            mLineUpTaskToken = executor.execute(mLineUpTasks.get().withParams(mMatchId));

            // Voting availability is fetched only until the delegate reports itself initialised.
            if (!mMvpVotingDelegate.isInited()) {
                mMvpTaskToken = executor.execute(mMvpTasks.get().withParams(mMatchId));
            }
        }
    }

    /**
     * Подписка на лайнапы.
     */
    public void onEventMainThread(MatchLineUpTask.Event event) {
        if (mLineUpTaskToken == event.getToken() && !handleEvent(event)) {
            List<Item> items = event.getValue();

            boolean hasItems = items.size() > 0;
            // The zero view gets true when either the line-up has items or a pitch header exists.
            // For example, a shown arrangement with an empty line-up still passes true because the
            // header count is 1.
            updateZeroView(hasItems || mAdapter.getHeaderItemCount() > 0);

            // With no items the adapter keeps its previous list and no banner is added.
            if (hasItems) {
                // with the football ground header the banner goes first, otherwise last
                if (hasArrangement) {
                    items.add(0, new AppodealBannerItem());
                } else {
                    items.add(new AppodealBannerItem());
                }
                mAdapter.setItems(items);
            }
        }
    }

    /**
     * Подписка на состояние блока активности голосования
     */
    public void onEventMainThread(MvpVotingAvailabilityTask.Event event) {
        // Errors are ignored, leaving the delegate's enabled state unchanged; isAdded skips
        // results that arrive after the fragment left its activity.
        if (mMvpTaskToken == event.getToken() && isAdded() && !event.isError()) {
            boolean isEnabled = event.getValue();
            mMvpVotingDelegate.setEnabled(isEnabled);
        }
    }

    /**
     * Подписка на лучших/худших игроков.
     */
    public void onEventMainThread(MvpPlayersTask.Event event) {
        if (mMvpPlayersTaskToken == event.getToken() && isAdded() && !event.isError()) {
            MvpPlayersTask.Result data = event.getValue();
            if (data != null) {
                // The delegate is updated before the marks, because updateMvpPlayers asks the
                // delegate which marks are visible.
                mMvpVotingDelegate.setPlayers(data.bestPlayer, data.worsePlayer);
                updateMvpPlayers(data.bestPlayer, data.worsePlayer);
            }
        }
    }

    /**
     * Подписка на изменения по реакции на действиям юзера голосования.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UserVotedForPlayerEvent event) {
        // Only votes for this fragment's match are tracked, and the analytics screen id uses the
        // same match/%d/lineup pattern as getScreenName.
        if (mMatchId == event.matchId && isAdded()) {
            mMvpVotingDelegate.onUserVoted();
            if (event.bestMode) {
                analytics.track(Event.BEST_PLAYER_CHOOSEN, event.matchId, Screen.withId
                        ("match/%d/lineup", event.matchId));
            } else {
                analytics.track(Event.WORST_PLAYER_CHOOSEN, event.matchId, Screen.withId
                        ("match/%d/lineup", event.matchId));
            }

        }
    }

    /**
     * Подписка на обновление лайнапов. Этап выбора игроков для голосования в матче.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UpdateMvpPlayersEvent event) {
        if (mMatchId == event.matchId && isAdded()) {
            mMvpVotingDelegate.setPlayers(event.bestPlayer, event.worsePlayer);
            updateMvpPlayers(event.bestPlayer, event.worsePlayer);
        }
    }

    /**
     * Подписка на получение информации об игроке. Появление окошка при нажатии на игрока.
     */
    public void onEventMainThread(PlayerPopUpTask.Event event) {
        // Requires a pop-up that is still open as well as a matching token. Once the window is
        // dismissed, the dismiss listener nulls mPopUpWindow and the late result is dropped. On
        // error the empty pop-up is closed rather than left open.
        if ((mPopUpWindow != null) && (mPlayerPopUpTaskToken == event.getToken())) {
            if (event.isError()) {
                mPopUpWindow.dismiss();
                mPopUpWindow = null;
            } else {
                mPopUpWindow.getPlayerPopUpView().setPlayer(event.getValue());
            }
        }
    }

    @Override
    public String getScreenName() {
        return Screen.withId("match/%d/lineup", getMatchId());
    }

    @Override
    public int getTabId() {
        // line-up tab
        return 1;
    }


    /**
     * Passed to every scatter call; it loads small player logos into the pitch and opens the
     * pop-up when a player on the pitch is tapped.
     */
    protected SetUpPlayerView.Callbacks mPlayerCallbacks = new SetUpPlayerView.Callbacks() {
        @Override
        public void loadImage(String url, ImageView target) {
            mImageLoader.loadSmallPlayerLogo(url, target);
        }

        @Override
        public void onPlayerClick(View anchor, ArrangementPlayer data) {
            // A tap can arrive after the fragment is detached, when getActivity() would give no
            // context for the window.
            if (!isAdded()) {
                return;
            }

            Context context = getActivity();

            PlayerPopUpWindow popup = new PlayerPopUpWindow(context);

            View popupView = newPopUpView(context);
            // Tapping the pop-up opens the full player screen for the same tag id that the pop-up
            // task loads.
            popupView.setOnClickListener(newOnPopUpClickListener(data.getTagId()));
            popup.setContentView(popupView);
            popup.setFocusable(true);
            popup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopUpWindow = null;
                }
            });
            // Assigned before the task starts, so the PlayerPopUpTask handler finds a window to
            // fill when the result arrives.
            mPopUpWindow = popup;
            popup.showAsDropDown(anchor);

            PlayerPopUpTask task = mPlayerPopUpTasks.get();
            // Overwriting the token drops the result of any earlier pop-up request still in
            // flight.
            mPlayerPopUpTaskToken = executor.execute(task.withParams(data.getTagId()));
        }
    };

    private MatchLineUpAdapter mAdapter;
    private MatchLineUpAdapter.Callback mAdapterCallback = new MatchLineUpAdapter.Callback() {

        @Override
        public void bindAd(View view) {
            // The bound view becomes the base class's ad container before showAd is called.
            adContainer = (FrameLayout) view;
            showAd();
        }

        @Override
        public void bindHeader(View view, int position) {
            // Only the first bound header is captured; later bindings reuse it until onDestroyView
            // or onError clears the field. Each binding still rescatters the current arrangement.
            if (mGroundLayout == null) {
                mGroundLayout = (FootballGroundLayout) view;
            }
            mGroundLayout.scatter(mArrangement, mPlayerCallbacks);
        }

        @Override
        public void loadTeamLogo(boolean isHome, ImageView imageView) {
            // Logos load only while attached and when a match is available; otherwise the image
            // view is left as it is.
            if (!isDetached()) {
                MatchOnline match = getMatch();
                if (match != null) {
                    BaseMatch.Team team = isHome ? match.getHomeTeam() : match.getGuestTeam();
                    mImageLoader.loadTeamLogo(team.getLogoUrl(), imageView);
                }
            }
        }

        @Override
        public void onPlayerClick(long id) {
            // Taps on line-up rows open the player screen directly, without the pitch pop-up.
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(PlayerActivity.newIntent(activity, id));
            }
        }
    };

    private FootballGroundLayout mGroundLayout;

    private MvpVotingDelegate.Callback mMvpDelegateCallback = new MvpVotingDelegate.Callback() {

        @Override
        public void loadMvpPlayers() {
            // The delegate triggers this; its result arrives in the MvpPlayersTask handler, which
            // stores the players in the delegate and marks them on the pitch.
            mMvpPlayersTaskToken = executor.execute(mMvpPlayersTasks.get().withParams(mMatchId, false));
        }

        @Override
        public void startPickMvpActivity(boolean isBest) {
            // Without a match no title can be built, so no activity is started.
            MatchOnline match = getMatch();
            if (match != null) {
                Context context = getContext();
                String title = MatchHelper.getTeamNames(context.getResources(), match.getHomeTeam().getName
                        (), match.getGuestTeam().getName());
                startActivity(PickMvpActivity.newIntent(context, title, mMatchId, isBest, categoryId));
            }
        }

        @Override
        public void startMvpActivity(long playerId, boolean isBest) {
            MatchOnline match = getMatch();
            if (match != null) {
                Context context = getContext();
                String title = MatchHelper.getTeamNames(context.getResources(), match.getHomeTeam().getName(), match
                        .getGuestTeam().getName());
                Intent intent = MvpActivity.newIntent(context, title, mMatchId, playerId, isBest, categoryId);
                startActivity(intent);
            }
        }
    };

    /**
     * Player ids of 0 stand for "no mark": a player counts only when it is non-null and the
     * delegate shows that mark. Returns false and leaves all flags untouched when neither id is
     * set. Otherwise it rewrites the flags for both teams' main and reserve players. Example: best
     * id 7 visible, worse player hidden gives bestId 7 and worseId 0, so only player 7 gets best
     * set to true.
     */
    private boolean updateMvpPlayers(MatchArrangement arrangement, MvpPlayer best, MvpPlayer worse) {
        long bestId = 0;
        long worseId = 0;

        if (best != null && mMvpVotingDelegate.isBestPlayerVisible()) {
            bestId = best.getId();
        }

        if (worse != null && mMvpVotingDelegate.isWorsePlayerVisible()) {
            worseId = worse.getId();
        }

        if ((bestId != 0) || (worseId != 0)) {
            MatchArrangement.Team homeTeam = arrangement.getHomeTeam();
            MatchArrangement.Team guestTeam = arrangement.getGuestTeam();

            updateMvpFields(homeTeam.getPlayers(), bestId, worseId);
            updateMvpFields(homeTeam.getReservePlayers(), bestId, worseId);
            updateMvpFields(guestTeam.getPlayers(), bestId, worseId);
            updateMvpFields(guestTeam.getReservePlayers(), bestId, worseId);

            return true;
        }

        return false;
    }

    private PlayerPopUpWindow mPopUpWindow;

    private void updateMvpPlayers(MvpPlayer best, MvpPlayer worse) {
        // Runs only for a shown arrangement that actually changed. The pitch is redrawn only if it
        // is bound; otherwise the next bindHeader scatters the already-updated arrangement.
        if (mArrangement != null && mArrangement.isShow() && updateMvpPlayers(mArrangement, best, worse)) {
            if (mGroundLayout != null) {
                mGroundLayout.scatter(mArrangement, mPlayerCallbacks);
            }
        }
    }

    private PlayerPopUpView newPopUpView(Context context) {
        Resources resources = context.getResources();
        PlayerPopUpView popupView = new PlayerPopUpView(context);
        // Minimum width comes from the popup_player_width dimension; the background is a
        // PlayerPopUpBackground built from the same resources.
        popupView.setMinimumWidth(resources.getDimensionPixelOffset(R.dimen.popup_player_width));

        PlayerPopUpBackground background = new PlayerPopUpBackground(resources);
        ViewCompat.setBackground(popupView, background);

        return popupView;
    }

    private View.OnClickListener newOnPopUpClickListener(final long tagId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.startActivity(PlayerActivity.newIntent(activity, tagId));
                }
            }
        };
    }

    /**
     * Set when the pitch header is first added; the line-up handler reads it to place the banner
     * before the list rather than after it.
     */
    private boolean hasArrangement;
    /**
     * Every player's flags are overwritten from id equality, so earlier marks on other players are
     * cleared. Lists that CollectionUtils.isEmpty reports as empty are skipped.
     */
    private static void updateMvpFields(List<ArrangementPlayer> players, long bestId, long worseId) {
        if (CollectionUtils.isEmpty(players)) {
            return;
        }

        for (int i = 0, size = players.size(); i < size; i++) {
            ArrangementPlayer player = players.get(i);
            long playerId = player.getId();

            player.setBest(playerId == bestId);
            player.setWorse(playerId == worseId);
        }
    }
}
