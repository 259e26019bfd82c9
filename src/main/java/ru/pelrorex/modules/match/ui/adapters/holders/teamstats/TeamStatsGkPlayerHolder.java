/*
 * Binds one goalkeeper row of team statistics. The constructor finds the number, name, matches,
 * whitewash and conceded-goals views plus the flag container, and resolves the two rate colours.
 * bindData fills them from a TeamStatsGkItem, colouring each zero count with rate_zero and the
 * others with rate_non_zero.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsGkPlayerHolder extends BaseItemHolder<TeamStatsGkItem> {

    private TextView playerNumber;
    private TextView playerName;
    private TextView matches;
    private TextView whiteWashMatches;
    private TextView concededGoals;

    private ViewGroup flagGroup;

    private int zeroRateColor;
    private int nonZeroRateColor;

    public TeamStatsGkPlayerHolder(View itemView) {
        super(itemView);

        zeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_zero);
        nonZeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_non_zero);

        playerNumber = Views.find(itemView, R.id.player_number);
        playerName = Views.find(itemView, R.id.player_name);
        matches = Views.find(itemView, R.id.matches_played);
        whiteWashMatches = Views.find(itemView, R.id.whitewash_matches);
        concededGoals = Views.find(itemView, R.id.conceded_goals);
        flagGroup = Views.find(itemView, R.id.player_flags);
    }

    @Override
    public void bindData(TeamStatsGkItem newItem) {
        // A number of zero or below shows a dash, so 1 shows "1" and 0 shows "—".
        playerNumber.setText(newItem.getPlayerNumber() > 0 ? String.valueOf(newItem.getPlayerNumber()) : "—");
        playerName.setText(newItem.getPlayerName());

        // Both the text and the colour are set on every bind, so a reused row shows nothing left
        // over from the previous goalkeeper.
        matches.setText(String.valueOf(newItem.getMatches()));
        matches.setTextColor(newItem.getMatches() == 0 ? zeroRateColor : nonZeroRateColor);

        whiteWashMatches.setText(String.valueOf(newItem.getWhiteWhashMatches()));
        whiteWashMatches.setTextColor(newItem.getWhiteWhashMatches() == 0 ? zeroRateColor : nonZeroRateColor);

        // Conceded goals follow the same rule as the other counts: zero takes the rate_zero
        // colour.
        concededGoals.setText(String.valueOf(newItem.getConcededGoals()));
        concededGoals.setTextColor(newItem.getConcededGoals() == 0 ? zeroRateColor : nonZeroRateColor);

        HolderExtensions.bindFlags(flagGroup, newItem.getFlagIds());
    }
}
