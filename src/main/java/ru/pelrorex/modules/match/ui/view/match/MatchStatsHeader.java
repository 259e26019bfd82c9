/*
 * Controls a match statistics header built from views found under a given root: the score, the
 * team names, a possession pie chart, and three stat rows for shots, shots on target and corners.
 * bind(MatchOnline) sets the score and names and keeps both teams for clicks. bind(MatchTeamsStat)
 * fills the pie with possession and each row with the two teams' numbers. setAnimate starts or
 * finishes the pie and row drawables, and a tap on either team name reaches the Callback with that
 * team's tag id.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat;
import ru.pelrorex.modules.match.ui.drawable.MatchStatDrawable;
import ru.pelrorex.modules.match.ui.view.ScoreView;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatsHeader implements View.OnClickListener {

	protected TextView homeTeamText;
	protected TextView guestTeamText;
	
	protected MatchStatPieChart pieChart;
	
	protected MatchStatView shotsTotalStatView;
	protected MatchStatView shotsOnTargetStatView;
	protected MatchStatView cornersStatView;
	
	/**
	 * Set by bind(MatchOnline) so onClick can read the tag ids; they stay null until that call.
	 */
	private MatchOnline.Team homeTeam;
	private MatchOnline.Team guestTeam;

	protected ScoreView scoreView;
	
	private final Callback callback;
	
	public MatchStatsHeader(View myView, Callback callback) {
		this.callback = callback;	
		scoreView = Views.find(myView, R.id.match_stats_score);
		
		homeTeamText = Views.find(myView, R.id.match_stats_team_home);
		guestTeamText = Views.find(myView, R.id.match_stats_team_guest);
		
		pieChart = Views.find(myView, R.id.match_stats_pie_chart);
		
		shotsTotalStatView = Views.find(myView, R.id.match_stats_shots_total);
		shotsOnTargetStatView = Views.find(myView, R.id.match_stats_shots_on_target);
		cornersStatView = Views.find(myView, R.id.match_stats_corners);
		
		shotsTotalStatView.getNameText().setText(R.string.match_stats_shots_total);
		shotsOnTargetStatView.getNameText().setText(R.string.match_stats_shots_on_target);
		cornersStatView.getNameText().setText(R.string.match_stats_corners);
		
		homeTeamText.setOnClickListener(this);
		guestTeamText.setOnClickListener(this);
	}

	public void bind(MatchOnline match) {
		homeTeam = match.getHomeTeam();
		guestTeam = match.getGuestTeam();
		
		scoreView.getDrawable().setScore(homeTeam.getScore(), guestTeam.getScore());
		
		homeTeamText.setText(homeTeam.getName());
		guestTeamText.setText(guestTeam.getName());
	}

	public void bind(MatchTeamsStat stat) {
		MatchTeamsStat.TeamStat firstTeamStat = stat.getFirstTeamStat();
		MatchTeamsStat.TeamStat secondTeamStat = stat.getSecondTeamStat();
		
		pieChart.scatter(firstTeamStat.getPossession(), secondTeamStat.getPossession());
		
		// The last argument is the row's position, from 1 to 3, which decides in setValues whether
		// an empty row is highlighted.
		setValues(shotsTotalStatView, firstTeamStat.getShotsTotal(), secondTeamStat.getShotsTotal(), 1);
		setValues(shotsOnTargetStatView, firstTeamStat.getShotsOnTarget(), secondTeamStat.getShotsOnTarget(), 2);
		setValues(cornersStatView, firstTeamStat.getCorners(), secondTeamStat.getCorners(), 3);
	}
	
	public void setAnimate(boolean animate) {		
		pieChart.setAnimate(animate);
		
		setAnimate(shotsTotalStatView, animate);
		setAnimate(shotsOnTargetStatView, animate);
		setAnimate(cornersStatView, animate);
	}
	
	@Override
	public void onClick(View v) {
		// Only the two team-name views carry this listener, and any view other than homeTeamText
		// counts as the guest. bind(MatchOnline) must run first, since the teams come from fields
		// it sets.
		long tagId;
		
		if (v == homeTeamText) {
			tagId = homeTeam.getTagId();
		} else {
			tagId = guestTeam.getTagId();
		}
		
		callback.onTeamClick(tagId);
	}
	
	/**
	 * Rows showing 0:0 have no MatchStatDrawable background, so they are left alone.
	 */
	private void setAnimate(MatchStatView view, boolean animate) {
		Drawable drawable = view.getBackground();
		
		if (drawable instanceof MatchStatDrawable) {
			MatchStatDrawable statDrawable = (MatchStatDrawable) drawable;
			
			if (animate) {
				statDrawable.start();
			} else {
				statDrawable.setFinished();
			}
		}
	}
	
	private static void setValues(MatchStatView view, int firstValue, int secondValue, int position) {
		view.getLeftText().setText(String.valueOf(firstValue));
		view.getRightText().setText(String.valueOf(secondValue));
		
		//no values: plain row background, odd rows highlighted
		if (firstValue == secondValue && secondValue == 0) {
			// Positions 1 and 3 are odd. Corners at 0:0 gets row_odd, while shots on target at 0:0
			// keeps its current background.
			if (position % 2 != 0) {
				view.setBackgroundColor(view.getResources().getColor(R.color.row_odd));
			}
		} else {
			// Reuses an existing MatchStatDrawable; any other background, such as a row once
			// coloured as zero, is replaced.
			Drawable background = view.getBackground();
			MatchStatDrawable drawable = background instanceof MatchStatDrawable ? (MatchStatDrawable) background : null;
			
			if (drawable == null) {
				drawable = new MatchStatDrawable(view.getResources());
				ViewCompat.setBackground(view, drawable);
			}
			drawable.update(firstValue, secondValue);
		}
	}
	
	public interface Callback {
		
		void onTeamClick(long tagId);
	}
}
