/*
 * Drives a best/worst player voting panel for one match, based on wall-clock time since the match
 * start. Voting counts as started 70 minutes after matchTime and finished 36 hours after it. The
 * panel only works while the delegate is enabled and was not closed by the user. update reads the
 * user's stored votes. It either shows the panel, fills in buttons and results, or asks the host
 * through Callback to load the players. The host later hands the players over with setPlayers.
 * Button taps route to the results screen or to the picking screen, depending on whether voting
 * has finished and whether that slot was voted.
 */
package ru.pelrorex.ui.delegates;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.analytics.Analytics;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.db.DbHelper;
import ru.pelrorex.domain.model.MvpVotes;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.match.MvpVotingPanel;

public class MvpVotingDelegate {
    private MvpVotingPanel.Callback panelCallback = new MvpVotingPanel.Callback() {
        @Override
        public void onBestPlayerClick() {
            // With no stored votes the id falls back to 0, which onPlayerClick treats as not yet
            // voted.
            onPlayerClick(votes != null ? votes.getBestPlayerId() : 0, true);
        }

        @Override
        public void onWorsePlayerClick() {
            onPlayerClick(votes != null ? votes.getWorsePlayerId() : 0, false);
        }

        @Override
        public void onCloseButtonClick() {
            // The close is tracked with the match id and a lineup screen name built from it.
            // Setting closed makes isActive false for the rest of this delegate's life, and the
            // flag is saved across state restores.
            analytics.track(
                Event.BEST_WORST_PANEL_CLOSED,
                matchId,
                Screen.withId("match/%d/lineup", matchId)
            );
            hidePanel();
            closed = true;
        }

        // Trace: after the 36-hour mark any tap opens the results, even with id 0. Before it, a
        // stored id opens that player's screen, and id 0 opens the picker for that slot.
        private void onPlayerClick(long playerId, boolean isBest) {
            if (callback != null) {
                if (isVotingFinished()) {
                    // результаты голосования доступны всем
                    callback.startMvpActivity(playerId, isBest);
                } else if (playerId != 0) {
                    callback.startMvpActivity(playerId, isBest);
                } else {
                    callback.startPickMvpActivity(isBest);
                }
            }
        }
    };

    protected Analytics analytics;

    protected MvpVotingPanel panel;
    protected MvpPlayer bestPlayer;
    protected MvpPlayer worsePlayer;
    /**
     * Read from DbHelper by match id. Null is treated everywhere as the user not having voted.
     */
    protected MvpVotes votes;

    protected Callback callback;

    // информация о матче
    private long matchId;
    /**
     * Compared against System.currentTimeMillis, so it must be in epoch milliseconds.
     */
    private long matchTime;

    protected boolean closed;
    private boolean enabled;
    private boolean inited;

    @Inject
    public MvpVotingDelegate(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Must be called before onViewCreated or setEnabled, because both may call update. That path
     * uses matchId for the database lookup and matchTime for the time windows. If matchTime is
     * left at 0, voting looks both started and finished.
     */
    public void setMatchInfo(long matchId, long matchTime) {
        this.matchId = matchId;
        this.matchTime = matchTime;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View view, Bundle state) {
        panel = (MvpVotingPanel) Views.find(view, 2131427668);
        panel.setCallback(panelCallback);

        // closed is restored before isActive is checked, so a panel the user closed stays hidden
        // after recreation.
        if (state != null) {
            closed = state.getBoolean("mvp_voting_delegate_closed", false);
        }

        if (isActive()) {
            update();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mvp_voting_delegate_closed", closed);
    }

    public void onDestroyView() {
        panel.setCallback(null);
        panel = null;
    }

    /**
     * inited becomes true after the first call, whatever value it passes. The host can use
     * isInited to tell whether enablement has been decided yet.
     */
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
     * Typically the answer to Callback.loadMvpPlayers. After the finish mark both players are
     * needed to show results; if either is null the panel is hidden.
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
     * Обновляет информацию о проголосовавших игроках.
     */
    public void onUserVoted() {
        // Re-reads the votes so that a vote made elsewhere shows up on the buttons without
        // recreating the view.
        votes = DbHelper.getMvpVotes(matchId);
        if (votes != null) {
            updateButtons();
        }
    }

    /**
     * A slot counts as visible once the user has voted for it, or for everyone after voting ends.
     */
    public boolean isBestPlayerVisible() {
        return (votes != null && votes.getBestPlayerId() != 0) || isVotingFinished();
    }

    public boolean isWorsePlayerVisible() {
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

    private void update() {
        // Votes are read from the database lazily and only once here. Later changes arrive through
        // onUserVoted.
        if (votes == null) {
            votes = DbHelper.getMvpVotes(matchId);
        }

        if (isVotingFinished()) {
            if (bestPlayer != null && worsePlayer != null) {
                showResults();
            } else if (callback != null) {
                // Если голосование закончено, нужно загрузить
                // и показать список выбранных игроков в матче
                // независимо от того, голосовал ли пользователь или нет
                callback.loadMvpPlayers();
            }
        } else {
            if (votes != null) {
                if (bestPlayer != null && worsePlayer != null) {
                    updateButtons();
                    showPanel();
                } else if (callback != null) {
                    // пользователь голосовал, но игроков нет, загружаем
                    callback.loadMvpPlayers();
                }
            } else {
                // только показываем панель
                showPanel();
            }
        }
    }

    /**
     * This method only shows buttons and never hides them. Example: a stored best vote and no
     * worse vote shows one button, so the count is 1 and the background stays.
     */
    private void updateButtons() {
        int visibleButtonCount = 0;

        if (votes.getBestPlayerId() != 0 && bestPlayer != null) {
            panel.showBestPlayer(bestPlayer.getName());
            visibleButtonCount++;
        }

        if (votes.getWorsePlayerId() != 0 && worsePlayer != null) {
            panel.showWorsePlayer(worsePlayer.getName());
            visibleButtonCount++;
        }

        if (visibleButtonCount >= 2) {
            // можно убрать фон только если видны обе кнопки
            panel.removeBackground();
        }
    }

    /**
     * Callers only reach this after checking that both players are non-null.
     */
    private void showResults() {
        panel.showBestPlayer(bestPlayer.getName());
        panel.showWorsePlayer(worsePlayer.getName());
        panel.removeBackground();
        showPanel();
    }

    /**
     * setEnabled, setPlayers and onViewCreated all gate on this, so before the 70-minute mark the
     * panel is never touched.
     */
    private boolean isActive() {
        return enabled && !closed && isVotingStarted();
    }

    private boolean isVotingStarted() {
        long now = System.currentTimeMillis();
        // голосование начинается через 70 минут после начала матча
        long inProgressAfter = matchTime + TimeUnit.MINUTES.toMillis(70);
        return now > inProgressAfter;
    }

    private boolean isVotingFinished() {
        long now = System.currentTimeMillis();
        // Example: 36 hours is 129,600,000 ms, so results open to everyone once now exceeds T +
        // 129,600,000.
        long finishedAt = matchTime + TimeUnit.HOURS.toMillis(36);
        return now > finishedAt;
    }

    public interface Callback {
        void loadMvpPlayers();
        void startPickMvpActivity(boolean isBest);
        void startMvpActivity(long playerId, boolean isBest);
    }
}
