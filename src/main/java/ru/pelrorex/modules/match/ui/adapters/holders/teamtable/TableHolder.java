/*
 * Binds one standings row: ButterKnife fills the view fields from the layout, and bindData writes
 * place, zone colour, team name and the counts as text, passing the overtime and goal values to
 * the ZeroTextView fields when the layout has them. The logo is loaded through the callback rather
 * than here. One holder class thus serves table layouts with and without the draw and overtime
 * columns.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamtable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamtable.TableItem;
import ru.pelrorex.modules.match.ui.views.match.ZeroTextView;

/**
 * A row of a standings table: place (with its zone colour), team, games, wins, draws, losses and
 * points; the KHL/NHL rows add overtime wins and losses and goals. Views a layout lacks stay null.
 */
public class TableHolder extends BaseItemHolder<TableItem> {

    /** Loads a team logo into its view. */
    public interface Callback {
        void loadTeamLogo(String url, ImageView view);
    }

    @BindView(R.id.color) View color;
    @BindView(R.id.place) TextView place;
    @BindView(R.id.team_logo) ImageView teamLogo;
    @BindView(R.id.team_name) TextView teamName;
    @BindView(R.id.games_played) TextView gamesPlayed;
    @BindView(R.id.games_won) TextView gamesWon;
    @Nullable @BindView(R.id.games_draw) TextView gamesDraw;
    @BindView(R.id.games_lost) TextView gamesLost;
    @BindView(R.id.points) TextView points;
    @Nullable @BindView(R.id.wins_ot_total) ZeroTextView winsOtTotal;
    @Nullable @BindView(R.id.loses_ot_total) ZeroTextView losesOtTotal;
    @Nullable @BindView(R.id.goals_khl) ZeroTextView goalsKHL;
    @Nullable @BindView(R.id.conceded_goals_khl) ZeroTextView concededGoalsKHL;

    private final Callback callback;

    public TableHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
        // Binding runs in the constructor, before any bindData, so every required view is present
        // by the time data arrives.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TableItem item) {
        color.setBackgroundColor(item.getColor());
        // Numbers go through String.valueOf, since setText with an int would be read as a string
        // resource id.
        place.setText(String.valueOf(item.getPlace()));
        teamName.setText(item.getTeamName());
        gamesPlayed.setText(String.valueOf(item.getGamesPlayed()));
        gamesWon.setText(String.valueOf(item.getGamesWon()));
        if (gamesDraw != null) gamesDraw.setText(String.valueOf(item.getGamesDraw()));
        gamesLost.setText(String.valueOf(item.getGamesLost()));
        points.setText(String.valueOf(item.getPoints()));
        if (winsOtTotal != null) winsOtTotal.setValue(item.getGamesWinsOtTotal());
        if (losesOtTotal != null) losesOtTotal.setValue(item.getGamesLostOtTotal());
        if (goalsKHL != null) goalsKHL.setValue(item.getGoals());
        if (concededGoalsKHL != null) concededGoalsKHL.setValue(item.getConcededGoals());
        // No logo load happens without a callback or a logo view.
        if (teamLogo != null && callback != null) {
            callback.loadTeamLogo(item.getTeamLogo(), teamLogo);
        }
    }
}
