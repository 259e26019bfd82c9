/*
 * Supplies the football-specific parts of the team statistics table that the shared base builder
 * assembles. It chooses the view types and string-array resources for the short or detailed
 * layout. It also turns one player's, one goalkeeper's or a team total's numbers into the cell
 * values of a row. The base class calls these hooks while it walks the players and goalkeepers, so
 * each array returned here must line up with the column titles in the chosen resource array.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamStat;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.ObjectUtils;

public class FootballTeamStatBuilder extends TeamStatBuilder {

    @Inject
    public FootballTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    /**
     * Both branches use the same four view types and differ only in column and legend resources.
     * The short layout reuses the unprefixed outfield column array and first legend part rather
     * than football-specific ones.
     */
    @Override
    protected Config getConfig(boolean detailed) {
        return detailed ? new Config(TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                R.array.football_columns_team_stat_players_full,
                R.array.football_columns_team_stat_goalkeepers_full,
                R.array.football_legend_team_stat_part1_full,
                R.array.football_legend_team_stat_part2_full) : new Config(TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER,
                R.array.columns_team_stat_players_short,
                R.array.football_columns_team_stat_goalkeepers_short,
                R.array.legend_team_stat_part1_short,
                R.array.football_legend_team_stat_part2_short);
    }

    /**
     * Returned as raw ints because the base class converts them itself: player rows go through
     * Mapper.toNullIfZero and the team total goes through Mapper.toStr.
     */
    @Override
    protected int[] getShortStat(TeamStat.PlayersStat stat) {
        return new int[]{
                stat.getMatches(),
                stat.getGoals(),
                stat.getGoalPasses()
        };
    }

    /**
     * Relies on a Player being usable as a PlayersStat, so a single player and the team total fill
     * the same ten columns in the same order.
     */
    @Override
    protected String[] getFullStat(TeamStat.Player player) {
        return getFullStat((TeamStat.PlayersStat) player);
    }

    @Override
    protected String[] getFullStat(TeamStat.PlayersStat stat) {
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getMinutes()),
                Mapper.toNullIfZero(stat.getWasReplaced()), Mapper.toNullIfZero(stat.getReplaced()),
                Mapper.toNullIfZero(stat.getGoals()), Mapper.toNullIfZero(stat.getPenalty()),
                Mapper.toNullIfZero(stat.getGoalPasses()), Mapper.toNullIfZero(stat.getGoalAndPass()),
                Mapper.toNullIfZero(stat.getYellowCards()), Mapper.toNullIfZero(stat.getRedCards())};
    }

    /**
     * Goalkeeper short rows and the goalkeeper short total share one column set: matches, conceded
     * goals, conceded penalties.
     */
    @Override
    protected String[] getShortStat(TeamStat.Goalkeeper goalkeeper) {
        return getShortStat((TeamStat.GoalkeepersStat) goalkeeper);
    }

    @Override
    protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getConcededGoals()),
                Mapper.toNullIfZero(stat.getConcededPenalty())};
    }

    @Override
    protected String[] getFullStat(TeamStat.Goalkeeper goalkeeper) {
        return getFullStat((TeamStat.GoalkeepersStat) goalkeeper);
    }

    /**
     * Unlike the other football rows, these values skip toNullIfZero and go straight to
     * Mapper.toStr. Minutes first pass through ObjectUtils.toInt with 0 as the fallback.
     */
    @Override
    protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
        return Mapper.toStr(stat.getMatches(), ObjectUtils.toInt(stat.getMinutes(), 0), stat.getWasReplaced(), stat.getReplaced(),
                stat.getConcededGoals(), stat.getConcededPenalty(), stat.getGoalPasses(),
                stat.getYellowCards(), stat.getRedCards());
    }
}
