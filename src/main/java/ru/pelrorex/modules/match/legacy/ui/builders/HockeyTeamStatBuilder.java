/*
 * Supplies the hockey-specific hooks of the team statistics table: the view types, the column and
 * legend resources for each layout, and the cell values of player rows, goalkeeper rows and team
 * totals. Team totals carry fewer real figures than individual rows. So the total arrays put a
 * single space in the columns a total cannot fill, keeping every row of a section the same length
 * as its header.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamStat;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class HockeyTeamStatBuilder extends TeamStatBuilder {

    @Inject
    public HockeyTeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    /**
     * The short layout shares the unprefixed outfield columns and first legend part with other
     * sports, while goalkeeper columns and the second legend part stay hockey-specific.
     */
    @Override
    protected Config getConfig(boolean detailed) {
        return detailed ? new Config(TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER,
                TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
                R.array.hockey_columns_team_stat_players_full,
                R.array.hockey_columns_team_stat_goalkeepers_full,
                R.array.hockey_legend_team_stat_part1_full,
                R.array.hockey_legend_team_stat_part2_full) : new Config(TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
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
        return new int[]{
                stat.getMatches(),
                stat.getGoals(),
                stat.getGoalPasses()
        };
    }

    /**
     * Seven columns in order: matches, goals, goal passes, goals plus passes, plus-minus,
     * getShtrafTime as an int, and minutes.
     */
    @Override
    protected String[] getFullStat(TeamStat.Player stat) {
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getGoals()), Mapper.toNullIfZero(stat.getGoalPasses()),
                Mapper.toNullIfZero(stat.getGoalAndPass()), Mapper.toNullIfZero(stat.getPlusminus()), Mapper.toNullIfZero(stat.getShtrafTime().intValue()), Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    /**
     * The plus-minus and getShtrafTime columns hold a single space, keeping the total row aligned
     * with the seven columns of player rows.
     */
    @Override
    protected String[] getFullStat(TeamStat.PlayersStat stat) {
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getGoals()), Mapper.toNullIfZero(stat.getGoalPasses()),
                Mapper.toNullIfZero(stat.getGoalAndPass()), " ", " ", Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    /**
     * Columns are matches, getConcededGoalsAvg and getWhitewashMatch, each null when zero.
     */
    @Override
    protected String[] getShortStat(TeamStat.Goalkeeper stat) {
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getConcededGoalsAvg()), Mapper.toNullIfZero(stat.getWhitewashMatch())};
    }

    @Override
    protected String[] getShortStat(TeamStat.GoalkeepersStat stat) {
        // The average column is a single space. The base class replaces only nulls with "0" in
        // goalkeeper totals, so this cell stays blank while zero counts in the other cells read as
        // 0.
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), " ", Mapper.toNullIfZero(stat.getWhitewashMatch())};
    }

    @Override
    protected String[] getFullStat(TeamStat.Goalkeeper stat) {
        // The save percentage is formatted to three decimals in the default locale, e.g. 0.9234
        // becomes "0.923". A value of zero or below gives null, like the other empty cells.
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), Mapper.toNullIfZero(stat.getGkPreciseStrikes().intValue()), Mapper.toNullIfZero(stat.getSaves()),
                stat.getSavesPercent() > 0 ? String.format("%.3f", stat.getSavesPercent()) : null, Mapper.toNullIfZero(stat.getConcededGoalsAvg()),
                Mapper.toNullIfZero(stat.getWhitewashMatch()), Mapper.toNullIfZero(stat.getMinutes())
        };
    }

    @Override
    protected String[] getFullStat(TeamStat.GoalkeepersStat stat) {
        // Columns two to five, the per-goalkeeper strike, save, percentage and average figures,
        // are single spaces. Only matches, getWhitewashMatch and minutes show in the total.
        return new String[]{Mapper.toNullIfZero(stat.getMatches()), " ", " ", " ", " ", Mapper.toNullIfZero(stat.getWhitewashMatch()), Mapper.toNullIfZero(stat.getMinutes())
        };
    }
}
