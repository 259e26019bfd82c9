/*
 * Drives the best/worst player voting panel on a match screen: whether it is shown, whether it
 * shows the user's own picks or the final results, and where a click leads. Input arrives through
 * setMatchInfo, setEnabled and setPlayers, and the user's picks are read from DbHelper by match
 * id. Every change is gated by isActive, which needs enabled, not closed by the user, and more
 * than 70 minutes past matchTime. When player names are missing it asks the host through
 * Callback.loadMvpPlayers and expects setPlayers next. onViewCreated must run before any call that
 * touches the panel.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.analytics.Screens;
import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.match.db.DbHelper;
import ru.pelrorex.modules.match.ui.view.match.MvpVotingPanel;
import ru.pelrorex.modules.storage.model.match.MvpVotes;
import ru.pelrorex.modules.utils.ui.Views;

public class MvpVotingDelegate {

	protected MvpVotingPanel panel;
	protected Callback callback;
	protected Analytics analytics;

	/**
	 * Both stay null until setPlayers; results and button labels need them.
	 */
	protected MvpPlayer bestPlayer;
	protected MvpPlayer worsePlayer;
	/**
	 * Set when the user closes the panel and saved in the instance state, so a dismissed panel
	 * stays hidden after recreation.
	 */
	protected boolean closed;
	private boolean enabled;
	/**
	 * Becomes true after the first setEnabled call, whichever value it passed.
	 */
	private boolean inited;
	/**
	 * The user's own picks for this match; null until read from the database, loaded lazily by
	 * update and refreshed by onUserVoted.
	 */
	protected MvpVotes votes;

	private long matchId;
	/**
	 * Compared with System.currentTimeMillis, so it is epoch milliseconds.
	 */
	private long matchTime;

	@Inject
	public MvpVotingDelegate(Analytics analytics) {
		this.analytics = analytics;
	}

	public void setMatchInfo(long matchId, long matchTime) {
		this.matchId = matchId;
		this.matchTime = matchTime;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		panel = Views.find(view, R.id.mvp_vote_panel);
		panel.setCallback(panelCallback);

		// Restoring closed before the isActive check keeps a panel the user dismissed from coming
		// back.
		if (savedInstanceState != null) {
			closed = savedInstanceState.getBoolean("mvp_voting_delegate_closed", false);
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

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;

		if (isActive()) {
			update();
		}

		// Set after the update, so isInited reports whether an enabled value has ever been
		// supplied.
		inited = true;
	}

	public boolean isInited() {
		return inited;
	}

	public void setPlayers(MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
		this.bestPlayer = bestPlayer;
		this.worsePlayer = worsePlayer;

		// After voting ends it shows both names only when both players exist and otherwise hides
		// the panel; while voting is open it labels whichever picks are known and shows the panel.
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

	public void onUserVoted() {
		// Rereads the picks from the database so a vote stored by another screen appears on the
		// buttons.
		votes = DbHelper.getMvpVotes(matchId);
		if (votes != null) {
			updateButtons();
		}
	}

	public boolean isBestPlayerVisible() {
		// A pick counts only when its id is non-zero; once voting is over both are visible
		// regardless.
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

	/**
	 * Three cases: after voting ends it shows results or asks for players; with stored picks it
	 * needs player names before labelling buttons; with no picks yet it shows the empty panel so
	 * the user can vote.
	 */
	private void update() {
		if (votes == null) {
			votes = DbHelper.getMvpVotes(matchId);
		}

		if (isVotingFinished()) {
			if (bestPlayer != null && worsePlayer != null) {
				showResults();
			} else {
				if (callback != null) {
					callback.loadMvpPlayers();
				}
			}
		} else if (votes != null) {
			if (bestPlayer != null && worsePlayer != null) {
				updateButtons();
				showPanel();
			} else {
				if (callback != null) {
					callback.loadMvpPlayers();
				}
			}
		} else {
			showPanel();
		}
	}

	/**
	 * A pick is labelled only when its id is non-zero and its player is loaded; when both are
	 * labelled (count 2) the panel drops its background, as in showResults.
	 */
	private void updateButtons() {
		int count = 0;
		if (votes.getBestPlayerId() != 0 && bestPlayer != null) {
			panel.showBestPlayer(bestPlayer.getName());
			count++;
		}

		if (votes.getWorsePlayerId() != 0 && worsePlayer != null) {
			panel.showWorsePlayer(worsePlayer.getName());
			count++;
		}

		if (count >= 2) {
			panel.removeBackground();
		}
	}

	/**
	 * Expects both players to be non-null; each caller checks this first.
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
	 * Example: for a match starting at T, voting is open from T+70 min to T+36 h; at T+1 h
	 * isActive is false and the panel stays untouched.
	 */
	private boolean isVotingStarted() {
		final long current = System.currentTimeMillis();
		return current > matchTime + TimeUnit.MINUTES.toMillis(70);
	}

	private boolean isVotingFinished() {
		final long current = System.currentTimeMillis();
		return current > matchTime + TimeUnit.HOURS.toMillis(36);
	}

	/**
	 * Each click passes the stored pick id, or 0 when there is none.
	 */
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
			analytics.track(Events.BEST_WORST_PANEL_CLOSED, matchId, Screens.withId("match/%d/lineup", matchId));

			hidePanel();
			closed = true;
		}

		// After voting ends every click opens the player view, even with id 0; before that an id
		// of 0 means no pick yet, so the picker opens instead.
		private void onPlayerClick(long playerId, boolean best) {
			if (callback != null) {
				if (isVotingFinished()) {
					callback.startMvpActivity(playerId, best);
				} else {
					if (playerId != 0) {
						callback.startMvpActivity(playerId, best);
					} else {
						callback.startPickMvpActivity(best);
					}
				}
			}
		}
	};

	public interface Callback {
		void startMvpActivity(long playerId, boolean best);

		void startPickMvpActivity(boolean best);

		void loadMvpPlayers();
	}
}
