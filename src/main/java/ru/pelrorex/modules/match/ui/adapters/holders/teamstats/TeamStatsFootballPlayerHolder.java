/*
 * Binds one football player row of team statistics. The constructor finds the number, name,
 * matches, goals, passes and goals-and-passes views plus the flag container, and resolves the two
 * rate colours. bindData fills each view from a TeamStatsFootballPlayerItem, colouring zero counts
 * with rate_zero and the rest with rate_non_zero.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsFootballPlayerHolder extends BaseItemHolder<TeamStatsFootballPlayerItem> {

    private TextView playerNumber;
    private TextView playerName;
    private TextView matchesPlayed;
    private TextView goalsScored;
    private TextView passes;
    private TextView goalsAndPasses;

    private ViewGroup flagGroup;

    private int zeroRateColor;
    private int nonZeroRateColor;

    public TeamStatsFootballPlayerHolder(View itemView) {
        super(itemView);

        // Both colours come from the view's context once, so binds only pick between the two
        // stored ints.
        zeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_zero);
        nonZeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_non_zero);

        playerNumber = Views.find(itemView, R.id.player_number);
        playerName = Views.find(itemView, R.id.player_name);
        matchesPlayed = Views.find(itemView, R.id.matches_played);
        goalsScored = Views.find(itemView, R.id.goals);
        passes = Views.find(itemView, R.id.passes);
        goalsAndPasses = Views.find(itemView, R.id.goals_and_passes);
        flagGroup = Views.find(itemView, R.id.player_flags);
    }

    @Override
    public void bindData(TeamStatsFootballPlayerItem newItem) {
        // A number of zero or below shows a dash, so 9 shows "9" and 0 shows "—".
        playerNumber.setText(newItem.getPlayerNumber() > 0 ? String.valueOf(newItem.getPlayerNumber()) : "—");
        playerName.setText(newItem.getPlayerName());

        // Every stat has its colour set on each bind, in both branches, so a reused row never
        // keeps the previous player's colour.
        matchesPlayed.setText(String.valueOf(newItem.getMatches()));
        matchesPlayed.setTextColor(newItem.getMatches() == 0 ? zeroRateColor : nonZeroRateColor);

        goalsScored.setText(String.valueOf(newItem.getGoals()));
        goalsScored.setTextColor(newItem.getGoals() == 0 ? zeroRateColor : nonZeroRateColor);

        passes.setText(String.valueOf(newItem.getPasses()));
        passes.setTextColor(newItem.getPasses() == 0 ? zeroRateColor : nonZeroRateColor);

        // The combined column is taken straight from the item; it is not computed here by adding
        // the two columns above.
        goalsAndPasses.setText(String.valueOf(newItem.getGoalsAndPasses()));
        goalsAndPasses.setTextColor(newItem.getGoalsAndPasses() == 0 ? zeroRateColor : nonZeroRateColor);

        HolderExtensions.bindFlags(flagGroup, newItem.getFlagIds());
    }
}
