/*
 * Supplies the football-specific parts of a team statistics table to the TeamStatBuilder base. It
 * picks the layouts and string arrays for the short or full view and turns player or goalkeeper
 * stats into column values. Short player stats stay as ints. The other rows are strings, with
 * zeros turned into null by toNullIfZero or converted by Mapper.toStr. The overloads taking Player
 * or Goalkeeper cast to PlayersStat or GoalkeepersStat and delegate.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.model.team.TeamStat;
import ru.pelrorex.util.Mapper;
import ru.pelrorex.util.ObjectUtils;

public class FootballTeamStatBuilder extends TeamStatBuilder {

    @Inject
    public FootballTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    @Override
    protected Config getConfig(boolean isFull) {
        return isFull ? new Config(R.layout.item_match_stat_section,
                                   R.layout.item_team_stat_header,
                                   R.layout.item_team_stat_column,
                                   R.layout.item_team_stat_row,
                                   R.array.football_team_stat_section_full,
                                   R.array.football_team_stat_columns_full,
                                   R.array.football_team_stat_section_goalkeepers_full,
                                   R.array.football_team_stat_columns_goalkeepers_full) :
                      new Config(R.layout.item_match_stat_section,
                                 R.layout.item_team_stat_header,
                                 R.layout.item_team_stat_column,
                                 R.layout.item_team_stat_row,
                                 R.array.football_team_stat_section,
                                 R.array.football_team_stat_columns,
                                 R.array.football_team_stat_section_goalkeepers,
                                 R.array.football_team_stat_columns_goalkeepers_short);
    }

    @Override
    protected int[] getShortStat(TeamStat.PlayersStat stat) {
        // Three values: matches, goals and goal passes. They stay as raw ints, unlike the string
        // rows.
        return new int[] { stat.getMatches(), stat.getGoals(), stat.getGoalPasses() };
    }

    @Override
    protected String[] getFullStat(TeamStat.Player stat) {
        // This requires the Player passed in to be a PlayersStat. Any other subtype throws
        // ClassCastException.
        return getFullStat(((TeamStat.PlayersStat) stat));
    }

    @Override
    protected String[] getFullStat(TeamStat.PlayersStat stat) {
        // Ten columns with each zero shown as null: matches, minutes, was replaced, replaced,
        // goals, penalty, goal passes, goal-and-pass, yellow cards and red cards.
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
                Mapper.toNullIfZero(stat.getRedCards()),
        };
    }

    @Override
    protected String[] getShortStat(TeamStat.Goalkeeper stat) {
        // This requires the Goalkeeper passed in to be a GoalkeepersStat, or the cast throws.
        return getShortStat(((TeamStat.GoalkeepersStat) stat));
    }

    @Override
    protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
        // Three columns: matches, conceded goals and conceded penalties, with zeros shown as null.
        return new String[] {
                Mapper.toNullIfZero(stat.getMatches()),
                Mapper.toNullIfZero(stat.getConcededGoals()),
                Mapper.toNullIfZero(stat.getConcededPenalty())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.Goalkeeper stat) {
        return getFullStat(((TeamStat.GoalkeepersStat) stat));
    }

    @Override
    protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
        // These nine values go through Mapper.toStr instead of toNullIfZero. Minutes are read as
        // an object and converted with ObjectUtils.toInt, with 0 passed as the default. This row
        // has no goal-and-pass column, unlike the full player row.
        return Mapper.toStr
                (   stat.getMatches(),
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
