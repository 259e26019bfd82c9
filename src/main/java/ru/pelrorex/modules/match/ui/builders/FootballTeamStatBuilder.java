/*
 * Supplies the football-specific parts that the TeamStatBuilder base class asks for: which view
 * types and which column and legend resource arrays to use in full or short mode, and how a
 * player's or goalkeeper's numbers become a row of cell values. Each TeamStat.Player or
 * TeamStat.Goalkeeper overload casts its argument to the matching aggregate type and reuses that
 * overload. Football rows for single entries and for aggregates are therefore built the same way.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.team.TeamStat;
import ru.pelrorex.modules.match.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.ObjectUtils;

public class FootballTeamStatBuilder extends TeamStatBuilder {

    @Inject
    public FootballTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    @Override
    protected Config getConfig(boolean full) {
        return full ? new Config(
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                R.array.football_columns_team_stat_players_full,
                R.array.football_columns_team_stat_goalkeepers_full,
                R.array.football_legend_team_stat_part1_full,
                R.array.football_legend_team_stat_part2_full) : new Config(
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                R.array.columns_team_stat_players_short,
                R.array.football_columns_team_stat_goalkeepers_short,
                R.array.legend_team_stat_part1_short,
                R.array.football_legend_team_stat_part2_short);
    }

    @Override
    protected int[] getShortStat(TeamStat.PlayersStat stat) {
        return new int[] { stat.getMatches(), stat.getGoals(), stat.getGoalPasses() };
    }

    @Override
    protected String[] getFullStat(TeamStat.Player stat) {
        return getFullStat((TeamStat.PlayersStat) stat);
    }

    @Override
    protected String[] getFullStat(TeamStat.PlayersStat stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getMinutes()),
                Mapper.toNullIfZero(stat.getWasReplaced()),
                Mapper.toNullIfZero(stat.getReplaced()),
                Mapper.toNullIfZero(stat.getGoals()),
                Mapper.toNullIfZero(stat.getPenalty()),
                Mapper.toNullIfZero(stat.getGoalPasses()),
                Mapper.toNullIfZero(stat.getGoalAndPass()),
                Mapper.toNullIfZero(stat.getYellowCards()),
                Mapper.toNullIfZero(stat.getRedCards())
        };
    }

    @Override
    protected String[] getShortStat(TeamStat.Goalkeeper stat) {
        return getShortStat((TeamStat.GoalkeepersStat) stat);
    }

    @Override
    protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getConcededGoals()),
                Mapper.toNullIfZero(stat.getConcededPenalty())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.Goalkeeper stat) {
        return getFullStat((TeamStat.GoalkeepersStat) stat);
    }

    @Override
    protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
        return Mapper.toStr(
                stat.getMatches(),
                ObjectUtils.toInt(stat.getMinutes(), 0),
                stat.getWasReplaced(),
                stat.getReplaced(),
                stat.getConcededGoals(),
                stat.getConcededPenalty(),
                stat.getGoalPasses(),
                stat.getYellowCards(),
                stat.getRedCards()
        );
    }
}
