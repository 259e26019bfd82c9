/*
 * Fills a match header from two data sources. bind(MatchOnline) sets the score and team names and
 * keeps both teams; bind(MatchTeamsStat) fills the possession pie chart and three stat rows. A
 * click on a team name is turned into a callback carrying that team's tag id. That id is read from
 * the teams stored by bind(MatchOnline), so that bind must run before any click. setAnimate either
 * starts or finishes the pie chart and each row whose background is a MatchStatDrawable.
 */
package ru.pelrorex.ui.views.match;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.graphics.MatchStatDrawable;

public class MatchStatsHeader implements View.OnClickListener {
    protected ScoreView scoreView;
    protected TextView homeTeamText;
    protected TextView guestTeamText;
    protected MatchStatPieChart pieChart;

    protected MatchStatView shotsTotalStatView;
    protected MatchStatView shotsOnTargetStatView;
    protected MatchStatView cornersStatView;

    private final Callback callback;
    private MatchOnline.Team homeTeam;
    private MatchOnline.Team guestTeam;

    public MatchStatsHeader(View view, Callback callback) {
        this.callback = callback;
        scoreView = Views.find(view, R.id.score);
        homeTeamText = Views.find(view, R.id.home_team_name);
        guestTeamText = Views.find(view, R.id.guest_team_name);
        pieChart = Views.find(view, R.id.pie_chart);

        shotsTotalStatView = Views.find(view, R.id.shots_total_stat);
        shotsOnTargetStatView = Views.find(view, R.id.shots_on_target_stat);
        cornersStatView = Views.find(view, R.id.corners_stat);

        // Row labels are set once here; the bind methods only change the value texts.
        shotsTotalStatView.getNameText().setText(R.string.stat_shots_total);
        shotsOnTargetStatView.getNameText().setText(R.string.stat_shots_on_target);
        cornersStatView.getNameText().setText(R.string.stat_corners);

        homeTeamText.setOnClickListener(this);
        guestTeamText.setOnClickListener(this);
    }

    /**
     * The teams are kept so that onClick can look up the tag id of the clicked name.
     */
    public void bind(MatchOnline match) {
        homeTeam = match.getHomeTeam();
        guestTeam = match.getGuestTeam();
        scoreView.getDrawable().setScore(homeTeam.getScore(), guestTeam.getScore());
        homeTeamText.setText(homeTeam.getName());
        guestTeamText.setText(guestTeam.getName());
    }

    public void bind(MatchTeamsStat stats) {
        MatchTeamsStat.TeamStat homeStat = stats.getFirstTeamStat();
        MatchTeamsStat.TeamStat guestStat = stats.getSecondTeamStat();
        pieChart.scatter(homeStat.getPossession(), guestStat.getPossession());
        setValues(shotsTotalStatView, homeStat.getShotsTotal(), guestStat.getShotsTotal(), 1);
        setValues(shotsOnTargetStatView, homeStat.getShotsOnTarget(), guestStat.getShotsOnTarget(), 2);
        setValues(cornersStatView, homeStat.getCorners(), guestStat.getCorners(), 3);
    }

    public void setAnimate(boolean animated) {
        pieChart.setAnimate(animated);
        setAnimate(shotsTotalStatView, animated);
        setAnimate(shotsOnTargetStatView, animated);
        setAnimate(cornersStatView, animated);
    }

    @Override
    public void onClick(View v) {
        // Any view other than homeTeamText maps to the guest team, since only the two name views
        // are registered with this listener.
        MatchOnline.Team team = (v == homeTeamText) ? homeTeam : guestTeam;
        // Until bind(MatchOnline) has run, both teams are still null at this point.
        callback.onTeamClick(team.getTagId());
    }

    /**
     * Only rows whose background is a MatchStatDrawable are touched. A row with a plain colour or
     * no background is skipped.
     */
    private void setAnimate(MatchStatView statView, boolean animated) {
        Drawable background = statView.getBackground();
        if (background instanceof MatchStatDrawable) {
            MatchStatDrawable drawable = (MatchStatDrawable) background;
            if (animated) {
                drawable.start();
            } else {
                drawable.setFinished();
            }
        }
    }

    /**
     * The position argument only matters when both values are zero. Positions 1 and 3 then get a
     * plain colour, while position 2 keeps its current background.
     */
    private static void setValues(MatchStatView statView, int val1, int val2, int position) {
        statView.getLeftText().setText(String.valueOf(val1));
        statView.getRightText().setText(String.valueOf(val2));
        // This is false only when both values are zero. For example, 4 and 4 still take this
        // branch, but 0 and 0 do not.
        if (val1 != val2 || val2 != 0) {
            // a plain color may have been set earlier while both values were zero
            Drawable current = statView.getBackground();
            MatchStatDrawable back = current instanceof MatchStatDrawable ? (MatchStatDrawable) current : null;
            // An existing drawable is reused, so repeated binds update it in place instead of
            // replacing it.
            if (back == null) {
                back = new MatchStatDrawable(statView.getResources());
                ViewCompat.setBackground(statView, back);
            }
            back.update(val1, val2);
        } else if (position %2 != 0) {
            statView.setBackgroundColor(statView.getResources().getColor(R.color.stat_draw));
        }
    }

    public interface Callback {
        void onTeamClick(long id);
    }
}
