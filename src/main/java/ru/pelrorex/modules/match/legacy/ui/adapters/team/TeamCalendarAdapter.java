/*
 * Shows one team's calendar, with each finished match's score tinted by whether the team given by
 * teamTagId won, lost or drew. The adapter swaps in its own view holder, which also draws team
 * names as plain text. The four colors are resolved once in the constructor, and the inner holder
 * reads them through the enclosing adapter instance.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.team;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.CalendarAdapter;
import ru.pelrorex.modules.match.legacy.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

public class TeamCalendarAdapter extends CalendarAdapter {

	/**
	 * Tag id of the team whose point of view decides win or loss. Only the home team's tag id is
	 * compared with it, so any id other than the home team's is treated as the guest side.
	 */
	protected final long teamTagId;

	private final int winColor;

	private final int loseColor;

	private final int drawColor;

	private final int defaultColor;

	public TeamCalendarAdapter(Context context, CalendarAdapter.Callback callback, long teamTagId) {
		super(context, callback);
		this.teamTagId = teamTagId;

		// Resolved here once so that binding a row needs no further resource lookups.
		winColor = ContextCompat.getColor(context, R.color.calendar_team_win);
		loseColor = ContextCompat.getColor(context, R.color.calendar_team_lose);
		drawColor = ContextCompat.getColor(context, R.color.calendar_team_draw);
		defaultColor = ContextCompat.getColor(context, R.color.text_black);
	}

	@Override
	protected CalendarMatchViewHolder createMatchViewHolder(View itemView, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callback) {
		return new TeamMatchViewHolder(itemView, sharedInfo, callback);
	}

	private class TeamMatchViewHolder extends CalendarMatchViewHolder {

		public TeamMatchViewHolder(View itemView, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callback) {
			super(itemView, sharedInfo, callback);
		}

		@Override
		protected void bindScore(LegacyScoreView scoreView, BaseMatchItem matchItem) {
			BaseMatchItem.Team home = matchItem.getHomeTeam();
			ScoreDrawable drawable = scoreView.getDrawable();
			if (matchItem.isEnded()) {
				int backgroundColor;
				switch (matchItem.getWinner()) {
				case HOME:
					// Example: teamTagId 7, home tag 7 and a home win give winColor; with home tag
					// 9 the same result gives loseColor.
					backgroundColor = teamTagId == home.getTagId() ? winColor : loseColor;
					break;
				case GUEST:
					backgroundColor = teamTagId != home.getTagId() ? winColor : loseColor;
					break;
				// Any winner value other than HOME or GUEST is shown as a draw.
				default:
					backgroundColor = drawColor;
				}
				drawable.setBackgroundColor(backgroundColor);
				drawable.setScore(home.getScore(), matchItem.getGuestTeam().getScore());
			} else {
				// A match that has not ended gets the neutral text color and no score.
				drawable.setBackgroundColor(defaultColor);
				drawable.clearScore();
			}
		}

		/**
		 * Sets only the name and ignores the left flag, so both sides are drawn the same way.
		 */
		@Override
		protected void bindTeamName(RichTextView nameText, BaseMatchItem.Team team, boolean left) {
			nameText.setText(team.getName());
		}
	}

}
