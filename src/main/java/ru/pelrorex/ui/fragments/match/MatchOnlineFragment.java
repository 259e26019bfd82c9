/*
 * Shows a live match as a list of board, vote bar, footer, video and ad views fed by a
 * MatchViewAdapter, and keeps that list current through two chained background loads. A refresh
 * calls loadMatch. When the MatchOnlineTask event for this matchId arrives, the new match is
 * merged with the previous one and a MatchOnlineStateTask is queued. Only the state result whose
 * token matches stateTaskToken is pushed into the adapter. The callback fields handed to the
 * adapter turn taps into navigation, votes, favorite and calendar toggles, ad binding and video
 * playback, and all of them read and write the shared match and matchState fields.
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
import android.widget.FrameLayout;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.manager.impl.CalendarNotFoundException;
import ru.pelrorex.domain.model.Game;
import ru.pelrorex.domain.model.MatchLiveVideoMessagesHolder;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.domain.model.Vote;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.task.match.LoadLiveVideosTask;
import ru.pelrorex.task.match.MatchOnlineStateTask;
import ru.pelrorex.task.match.MatchOnlineTask;
import ru.pelrorex.task.match.VoteTask;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.activities.PlayerActivity;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.activities.TournamentActivity;
import ru.pelrorex.ui.adapter.MatchViewAdapter;
import ru.pelrorex.ui.delegates.CalendarDelegate;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.ItemAdapterDecoration;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.match.GamesPopUpView;
import ru.pelrorex.ui.views.match.GamesPopUpWindow;
import ru.pelrorex.ui.views.match.MatchBoard;
import ru.pelrorex.ui.views.match.MatchFooter;
import ru.pelrorex.ui.views.match.MatchVoteBar;
import ru.pelrorex.util.PermissionUtils;
import ru.pelrorex.util.ToastUtils;

public class MatchOnlineFragment extends BaseMatchFragment {

    @Inject protected ImageLoader imageLoader;
    @Inject protected FavoritesManager favManager;
    /**
     * Held as Providers, so a new task is requested through get() at each vote or state request
     * rather than once at injection.
     */
    @Inject protected Provider<VoteTask> voteTasks;
    @Inject protected SessionManager sessionManager;
    @Inject protected AsyncFavManager asyncFavManager;
    @Inject protected CalendarManager calendarManager;
    @Inject protected CalendarDelegate calendarDelegate;
    @Inject protected Provider<MatchOnlineStateTask> stateTasks;

    /**
     * Filled from the arguments in onCreate. match is replaced by the merge result on every
     * MatchOnlineTask event for this id. matchState stays null until the first successful state
     * result.
     */
    protected long matchId;
    protected MatchOnline match;
    protected MatchOnlineState matchState;
    private MatchViewAdapter viewAdapter;
    /**
     * Token of the latest queued state request. Events that carry any other token, such as
     * responses to older requests, fail the check in the state handler and are ignored.
     */
    private int stateTaskToken;
    /**
     * Token of the latest queued vote. Only the VoteTask event with this token shows a toast and
     * is tracked.
     */
    private int voteTaskToken;
    /**
     * Set by LoadLiveVideosTask events. While it is null, videoCallback.getUrl returns null for
     * every cid.
     */
    private MatchLiveVideoMessagesHolder videosHolder;

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, because onCreateView needs categoryId to choose the
        // layout and the event handlers compare incoming results against matchId. match may still
        // be null; merge accepts a null old value.
        matchId = getMatchId();
        categoryId = getCategoryId();
        match = getMatch();
        setHasErrorView(false);
        // Paired with calendarDelegate.onDestroy() in onDestroy. calendarCallback updates this
        // match's calendar flag and footer when the delegate reports a change.
        calendarDelegate.onCreate(this, calendarCallback);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Football categories get one layout and every other category gets the other. Both layouts
        // must contain content_scroll_view.
        View fragmentView = inflater.inflate(Categories.isFootball(categoryId) ?
                2130903166 : 2130903165, container, false);
        Context context = inflater.getContext();
        Resources resources = context.getResources();
        RecyclerView recyclerView = (RecyclerView) Views.find(fragmentView, R.id.content_scroll_view);
        // Every callback passed here is a field with an initializer, so all of them are set at
        // construction and are already non-null when the view is created.
        viewAdapter = new MatchViewAdapter(boardCallback, mVoteBarCallback, footerCallback, videoCallback, imageLoader, adCallback, categoryId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ItemAdapterDecoration(resources.getDrawable(2130838108), true));
        recyclerView.setAdapter(viewAdapter);
        recyclerView.setHasFixedSize(false);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        calendarDelegate.onDestroy();
        super.onDestroy();
    }

    public void onEventMainThread(MatchOnlineTask.Event event) {
        // handleEvent gets the first say. The event value is read only when the fragment is
        // attached and handleEvent returns false.
        if (isAdded() && !handleEvent(event)) {
            MatchOnline newMatch = event.getValue();
            // Results for any other match id are ignored.
            if (newMatch.getId() == matchId) {
                this.match = merge(this.match, newMatch);
                // The state request is chained after the match load and uses the merged match.
                // Storing its token means a response to an earlier state request no longer passes
                // the token check.
                stateTaskToken = executor.execute(stateTasks.get().withParams(match));
            }
        }
    }

    public void onEventMainThread(MatchOnlineStateTask.Event event) {
        // A failed state request leaves the old state on screen and only finishes loading.
        if (stateTaskToken == event.getToken() && isAdded()) {
            if (!event.isError()) {
                matchState = event.getValue();
                viewAdapter.scatter(match, matchState);
            }
            onLoadingFinished();
        }
    }

    public void onEventMainThread(VoteTask.Event event) {
        if (voteTaskToken == event.getToken()) {
            // A true result selects one message and false the other. The analytics event is sent
            // in both cases.
            int messageId = event.getValue() ? 2131166014 : 2131166013;
            ToastUtils.show(getActivity(), messageId);
            analytics.track(Event.MATCH_RESULT_VOTE, matchId, Screen.withId("match/%d/info", matchId));
        }
    }

    public void onEventMainThread(LoadLiveVideosTask.Event event) {
        // Accepted without a token or match id check, so the last event received replaces the
        // holder.
        videosHolder = event.getValue();
    }

    @Override
    public String getScreenName() {
        return Screen.withId("match/%d/info", getMatchId());
    }

    @Override
    public void onRefresh() {
        // Does nothing when the fragment is not attached.
        if (isAdded()) {
            loadMatch();
        }
    }

    @Override
    public void updateStarted() {
        loadMatch();
    }

    @Override
    public boolean shouldExecuteRequestOnViewCreated() {
        return true;
    }

    @Override
    public void executeRequest(boolean useCache) {
        // useCache is not used: every trigger reloads the same way through loadMatch.
        loadMatch();
    }

    /**
     * Safe to call before the match or the view exists. Both match and viewAdapter are
     * null-checked, and the footer may not be bound yet.
     */
    public void updateMatchFavorite(boolean favorite) {
        if (match != null) {
            match.setFavorite(favorite);
        }
        if (viewAdapter != null) {
            MatchFooter footer = viewAdapter.getFooter();
            if (footer != null) {
                footer.updateSubscribeButtonState(favorite);
            }
        }
    }

    private final MatchVoteBar.Callback mVoteBarCallback = new MatchVoteBar.Callback() {

        @Override
        public void onVote(MatchVoteBar voteBar, int vote) {
            Vote v = new Vote(matchId, vote);
            voteTaskToken = executor.execute(voteTasks.get().withParams(v));
            // The panel is hidden and the vote stored locally at once, without waiting for
            // VoteTask. If matchState has not loaded yet, the local copy is skipped.
            voteBar.hideVotePanel();
            if (matchState != null) {
                matchState.setUserVote(vote);
            }
        }
    };

    private final MatchBoard.Callback boardCallback = new MatchBoard.Callback() {

        @Override
        public void onTournamentClick() {
            if (isAdded()) {
                MatchOnline.Tournament tournament = match.getTournament();
                Intent intent = TournamentActivity.newIntent(getActivity(), tournament.getId());
                startActivity(intent);
            }
        }

        @Override
        public void onHomeTeamClick() {
            onTeamClick(match.getHomeTeam());
        }

        @Override
        public void onGuestTeamClick() {
            onTeamClick(match.getGuestTeam());
        }

        private void onTeamClick(MatchOnline.Team team) {
            // A team whose tag id is 0 opens nothing.
            if (isAdded() && team.getTagId() != 0) {
                Intent intent = TeamActivity.newIntent(getActivity(), team.getTagId());
                startActivity(intent);
            }
        }

        @Override
        public void onPlayerClick(long playerId) {
            // Unlike the tournament and team handlers, this handler and onMatchClick check only
            // that an activity exists, not isAdded().
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(PlayerActivity.newIntent(activity, playerId));
            }
        }

        @Override
        public void onMatchClick(long matchId) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(MatchActivity.newIntent(activity, matchId));
            }
        }

        @Override
        public void showGames(View anchor, List<Game> games) {
            if (isAdded()) {
                Context context = anchor.getContext();
                GamesPopUpView contentView = new GamesPopUpView(context);
                // The popup view receives this same board callback object.
                contentView.setCallback(this);
                contentView.setGames(games);

                GamesPopUpWindow popupWindow = new GamesPopUpWindow(context);
                popupWindow.setContentView(contentView);
                // Made focusable so the popup window takes input focus while it is shown.
                popupWindow.setFocusable(true);
                popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAsDropDown(anchor);
            }
        }
    };

    private final MatchFooter.Callback footerCallback = new MatchFooter.Callback() {
        @Override
        public void onSubscribeButtonClick(MatchFooter footer) {
            MatchOnline match = MatchOnlineFragment.this.match;
            if (match != null) {
                // Example: for a match that is already a favorite, remove is queued, then
                // setFavorite(false) runs and the footer shows the unsubscribed state. The 1
                // passed to remove is the same value merge passes to favManager.isFavorite.
                if (match.isFavorite()) {
                    asyncFavManager.remove(1, match.getCategoryId(), match.getId());
                } else {
                    analytics.track(Event.SUBSCRIBE_TO_MATCH, match.getId(), Screen.withId("match/%d/info", match.getId()));
                    asyncFavManager.add(MatchExtensions.toFavorite(match, resources));
                }
                // The flag is flipped locally right after the async change is queued, without
                // waiting for its result.
                match.setFavorite(!match.isFavorite());
                if (footer != null) {
                    footer.updateSubscribeButtonState(match.isFavorite());
                }
                if (isAdded()) {
                    // Rebuilds the options menu so that it reflects the new favorite flag.
                    getActivity().supportInvalidateOptionsMenu();
                }
            }
        }

        @Override
        public void onCalendarButtonClick(MatchFooter footer) {
            CalendarManager.Match calendarMatch = MatchExtensions.toCalendarMatch(match);
            boolean hasEvent = match.hasCalendarEvent();
            if (calendarDelegate.hasPermission()) {
                try {
                    calendarDelegate.toggleCalendarEvent(calendarMatch, hasEvent);
                    // Worked case: hasEvent is false and the toggle succeeds, so eventAdded is
                    // true, the footer shows the added state and the addition is tracked. Removing
                    // an event is not tracked.
                    boolean eventAdded = !hasEvent;
                    match.setHasCalendarEvent(eventAdded);
                    footer.updateCalendarButtonState(eventAdded);
                    if (eventAdded) {
                        analytics.track(Event.ADD_MATCH_TO_CALENDAR, match.getId(),
                                Screen.withId("match/%d/info", match.getId()));
                    }
                } catch (CalendarNotFoundException ex) {
                    // When no calendar is found, the match flag and the footer stay unchanged.
                    calendarDelegate.onCalendarNotFoundException();
                }
            } else {
                // Without permission, the toggle is stored in the delegate before permission is
                // requested.
                calendarDelegate.deferToggleOperation(calendarMatch, hasEvent);
                calendarDelegate.requestPermission();
            }
        }
    };

    private final MatchViewAdapter.AdCallback adCallback = new MatchViewAdapter.AdCallback() {
        @Override
        public void bindAd(FrameLayout container) {
            // Stores the container the adapter has bound before calling showAd, so the ad has a
            // target view.
            adContainer = container;
            showAd();
        }
    };

    private final MatchViewAdapter.VideoCallback videoCallback = new MatchViewAdapter.VideoCallback() {
        @Override
        public String getUrl(String cid) {
            // Maps a video cid to its URL through the last received holder.
            return videosHolder != null ? videosHolder.get(cid) : null;
        }

        @Override
        public void playVideo(String url, boolean licensed) {
            showVideo(sessionManager, url);
        }
    };

    private CalendarDelegate.Callback calendarCallback = new CalendarDelegate.Callback() {
        @Override
        public void onCalendarEventChanged(long matchId, boolean hasEvent) {
            // Changes reported for other matches are ignored.
            if (matchId == MatchOnlineFragment.this.matchId) {
                MatchOnlineFragment.this.match.setHasCalendarEvent(hasEvent);
                MatchFooter footer = viewAdapter.getFooter();
                if (footer != null) {
                    footer.updateCalendarButtonState(hasEvent);
                }
            }
        }
    };

    // Re-reads favorite and calendar flags from local state when the fresh value disagrees with the old one.
    private MatchOnline merge(MatchOnline oldValue, MatchOnline newValue) {
        // A null old match, which happens on the first load, leaves the new value untouched.
        if (oldValue != null) {
            // Example: the old flag is true and the new one is false. The disagreement triggers a
            // lookup in favManager, and its answer replaces both values.
            if (oldValue.isFavorite() != newValue.isFavorite()) {
                newValue.setFavorite(favManager.isFavorite(1, newValue.getId()));
            }
            if (oldValue.hasCalendarEvent() != newValue.hasCalendarEvent()
                    && PermissionUtils.hasCalendarPermission(getContext())) {
                newValue.setHasCalendarEvent(calendarManager.existsEvent(newValue.getId()));
            }
        }
        return newValue;
    }

}
