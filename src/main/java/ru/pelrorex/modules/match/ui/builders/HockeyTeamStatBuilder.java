/*
 * Supplies the hockey-specific configuration and row values for TeamStatBuilder. Unlike the
 * football builder, the single-entry overloads (TeamStat.Player, TeamStat.Goalkeeper) and the
 * aggregate overloads (PlayersStat, GoalkeepersStat) build their rows separately. Aggregate rows
 * fill the columns they have no value for with a single space. Every row therefore keeps the same
 * number of cells, and the remaining values stay under the right headers.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.team.TeamStat;
import ru.pelrorex.modules.match.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class HockeyTeamStatBuilder extends TeamStatBuilder {

    @Inject
    public HockeyTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    @Override
    protected Config getConfig(boolean full) {
        return full ? new Config(
                TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                R.array.hockey_columns_team_stat_players_full,
                R.array.hockey_columns_team_stat_goalkeepers_full,
                R.array.hockey_legend_team_stat_part1_full,
                R.array.hockey_legend_team_stat_part2_full) : new Config(
                TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                R.array.columns_team_stat_players_short,
                R.array.hockey_columns_team_stat_goalkeepers_short,
                R.array.legend_team_stat_part1_short,
                R.array.hockey_legend_team_stat_part2_short);
    }

    @Override
    protected int[] getShortStat(TeamStat.PlayersStat stat) {
        // Raw ints with no blanking of zeros: getMatches, getGoals, getGoalPasses.
        return new int[] { stat.getMatches(), stat.getGoals(), stat.getGoalPasses() };
    }

    @Override
    protected String[] getFullStat(TeamStat.Player stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getGoals()),
                Mapper.toNullIfZero(stat.getGoalPasses()),
                Mapper.toNullIfZero(stat.getGoalAndPass()),
                Mapper.toNullIfZero(stat.getPlusminus()),
                Mapper.toNullIfZero(stat.getShtrafTime().intValue()),
                Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.PlayersStat stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getGoals()),
                Mapper.toNullIfZero(stat.getGoalPasses()),
                Mapper.toNullIfZero(stat.getGoalAndPass()),
                " ",
                " ",
                Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    @Override
    protected String[] getShortStat(TeamStat.Goalkeeper stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getConcededGoalsAvg()),
                Mapper.toNullIfZero(stat.getWhitewashMatch())
        };
    }

    @Override
    protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                " ",
                Mapper.toNullIfZero(stat.getWhitewashMatch())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.Goalkeeper stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getGkPreciseStrikes().intValue()),
                Mapper.toNullIfZero(stat.getSaves()),
                stat.getSavesPercent() > 0 ? String.format("%.3f", stat.getSavesPercent()) : null,
                Mapper.toNullIfZero(stat.getConcededGoalsAvg()),
                Mapper.toNullIfZero(stat.getWhitewashMatch()),
                Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
        return new String[] {
            Mapper.toNullIfZero(stat.getMatches()),
            " ",
            " ",
            " ",
            " ",
            Mapper.toNullIfZero(stat.getWhitewashMatch()),
            Mapper.toNullIfZero(stat.getMinutes())
        };
    }
}
