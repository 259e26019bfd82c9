/*
 * Drives the best and worst player voting panel of a match screen. The panel is active only when
 * the delegate is enabled, the user has not closed it, and more than 70 minutes have passed since
 * matchTime. After 36 hours voting counts as finished, and the panel shows results instead of vote
 * buttons. Votes are read from DbHelper by matchId and players arrive through setPlayers; when
 * players are missing, the Callback is asked to load them. setMatchInfo should precede
 * onViewCreated and setEnabled, since both run the time checks against matchTime.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.core.SimpleEvent;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer;
import ru.pelrorex.modules.match.legacy.db.DbHelper;
import ru.pelrorex.modules.match.legacy.ui.view.match.MvpVotingPanel;
import ru.pelrorex.modules.storage.model.match.MvpVotes;
import ru.pelrorex.modules.utils.ui.Views;

public class MvpVotingDelegate {

    private long matchId;

    /**
     * Epoch milliseconds, compared directly with System.currentTimeMillis in the voting window
     * checks.
     */
    private long matchTime;

    @Nullable
    private AppLink appLink;

    protected MvpPlayer bestPlayer;

    protected MvpPlayer worsePlayer;

    /**
     * Cached from DbHelper. Null means no vote record exists for the match, and in that case
     * update shows the panel with its default buttons.
     */
    protected MvpVotes votes;

    /**
     * Set when the user closes the panel. It is kept across view recreation through SAVE_CLOSED
     * and blocks all later updates.
     */
    protected boolean closed;

    private boolean enabled;

    /**
     * Becomes true after the first setEnabled call, whatever value was passed.
     */
    private boolean inited;

    protected Callback callback;

    protected MvpVotingPanel panel;

    protected Analytics analytics;

    @Inject
    public MvpVotingDelegate(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setMatchInfo(long matchId, long matchTime) {
        this.matchId = matchId;
        this.matchTime = matchTime;
    }

    public void setAppLink(@Nullable AppLink appLink) {
        this.appLink = appLink;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Restores the closed flag before the isActive check, so a panel the user closed stays hidden
     * after recreation.
     */
    public void onViewCreated(View root, Bundle state) {
        panel = Views.find(root, R.id.mvp_vote_panel);
        panel.setCallback(panelCallback);

        if (state != null) {
            closed = state.getBoolean(SAVE_CLOSED, false);
        }

        if (isActive()) {
            update();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_CLOSED, closed);
    }

    /**
     * After this, panel is null. setPlayers and onUserVoted use the panel, so they rely on
     * onViewCreated having run again.
     */
    public void onDestroyView() {
        panel.setCallback(null);
        panel = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (isActive()) {
            update();
        }

        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Does not reread votes. If voting has finished but either player is null, the panel is
     * hidden. During the open window the buttons are labelled only when votes are cached, and the
     * panel is shown either way.
     */
    public void setPlayers(MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
        this.bestPlayer = bestPlayer;
        this.worsePlayer = worsePlayer;

        if (isActive()) {
            if (isVotingFinished()) {
                if (bestPlayer != null && worsePlayer != null) {
                    showResults();
                } else {
                    hidePanel();
                }
            } else {
                if (votes != null) {
                    updateButtons();
                }

                showPanel();
            }
        }
    }

    /**
     * Rereads the stored votes after a vote so that the chosen names appear on the buttons.
     */
    public void onUserVoted() {
        votes = DbHelper.getMvpVotes(matchId);
        if (votes != null) {
            updateButtons();
        }
    }

    public boolean isBestPlayerVisible() {
        return (votes != null && votes.getBestPlayerId() != 0) || isVotingFinished();
    }

    public boolean isWorstPlayerVisible() {
        return (votes != null && votes.getWorsePlayerId() != 0) || isVotingFinished();
    }

    public MvpPlayer getBestPlayer() {
        return bestPlayer;
    }

    public MvpPlayer getWorsePlayer() {
        return worsePlayer;
    }

    protected void showPanel() {
        if (panel.getVisibility() != View.VISIBLE) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    protected void hidePanel() {
        if (panel.getVisibility() != View.GONE) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Four outcomes. Finished with both players known shows results. Finished without both players
     * asks the callback to load them. Open with a vote record needs both players to label the
     * buttons, otherwise it asks for them. Open with no record shows the panel unlabelled.
     */
    private void update() {
        if (votes == null) {
            votes = DbHelper.getMvpVotes(matchId);
        }

        if (isVotingFinished()) {
            if (bestPlayer != null && worsePlayer != null) {
                showResults();
            } else if (callback != null) {
                callback.loadMvpPlayers();
            }
        } else {
            if (votes != null) {
                if (bestPlayer != null && worsePlayer != null) {
                    updateButtons();
                    showPanel();
                } else if (callback != null) {
                    callback.loadMvpPlayers();
                }
            } else {
                showPanel();
            }
        }
    }

    /**
     * Labels a button only when its vote id is nonzero and its player is known. Example: only a
     * best vote stored gives buttons = 1, so the background stays; both votes stored give 2, so it
     * is removed.
     */
    private void updateButtons() {
        int buttons = 0;

        if (votes.getBestPlayerId() != 0 && bestPlayer != null) {
            panel.showBestPlayer(bestPlayer.getName());
            buttons++;
        }

        if (votes.getWorsePlayerId() != 0 && worsePlayer != null) {
            panel.showWorsePlayer(worsePlayer.getName());
            buttons++;
        }

        if (buttons >= 2) {
            panel.removeBackground();
        }
    }

    /**
     * Expects both players to be non-null; both callers check this first.
     */
    private void showResults() {
        panel.showBestPlayer(bestPlayer.getName());
        panel.showWorsePlayer(worsePlayer.getName());
        panel.removeBackground();
        showPanel();
    }

    private boolean isActive() {
        return enabled && !closed && isVotingStarted();
    }

    /**
     * Example: with matchTime T, voting is inactive at T + 69 minutes and active at T + 71
     * minutes.
     */
    private boolean isVotingStarted() {
        return System.currentTimeMillis() > matchTime + TimeUnit.MINUTES.toMillis(70);
    }

    private boolean isVotingFinished() {
        return System.currentTimeMillis() > matchTime + TimeUnit.HOURS.toMillis(36);
    }

    private MvpVotingPanel.Callback panelCallback = new MvpVotingPanel.Callback() {
        @Override
        public void onBestPlayerClick() {
            onPlayerClick(votes != null ? votes.getBestPlayerId() : 0, true);
        }

        @Override
        public void onWorsePlayerClick() {
            onPlayerClick(votes != null ? votes.getWorsePlayerId() : 0, false);
        }

        @Override
        public void onCloseButtonClick() {
            // Tracks the close event before hiding, and then sets closed so later updates stay
            // off.
            analytics.track(new SimpleEvent(LegacyEvents.BEST_WORST_PANEL_CLOSED, matchId), appLink);

            hidePanel();
            closed = true;
        }

        // playerId 0 means no vote is stored or votes is null. During the open window this opens
        // the picker. Once voting has finished, startMvpActivity is called even when the id is 0.
        private void onPlayerClick(long playerId, boolean vote) {
            if (callback == null) {
                return;
            }

            if (isVotingFinished()) {
                callback.startMvpActivity(playerId, vote);
            } else if (playerId != 0) {
                callback.startMvpActivity(playerId, vote);
            } else {
                callback.startPickMvpActivity(vote);
            }
        }
    };

    public interface Callback {
        void loadMvpPlayers();

        void startMvpActivity(long playerId, boolean vote);

        void startPickMvpActivity(boolean vote);
    }

    private static final String SAVE_CLOSED = "mvp_voting_delegate_closed";
}
