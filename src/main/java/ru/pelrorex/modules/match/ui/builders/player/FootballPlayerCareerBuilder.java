/*
 * Supplies the football career table settings to PlayerCareerBuilder through one Plugin: list view
 * types, column and legend array ids, and the stat row for a season. The same plugin instance is
 * returned for players and goalkeepers, so football goalkeepers get the outfield columns. The
 * expanded flag picks between a three-value row and a six-value row, each with its own column and
 * legend arrays.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class FootballPlayerCareerBuilder extends PlayerCareerBuilder {

    private Plugin plugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return PlayerCareerSectionItem.VIEW_TYPE;
        }

        @Override
        public int getSeasonViewType() {
            return PlayerCareerSeasonItem.VIEW_TYPE;
        }

        @Override
        public int getSectionColumnsId(boolean expanded) {
            // The short column array, like the short legend, is shared with the hockey career
            // builder, whose short row also lists matches, goals and goal passes.
            return expanded ? R.array.football_columns_player_career_full : R.array.columns_player_career_short;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat source, boolean expanded) {
            // Mapper.toNullIfZero turns the selected int array into the String row.
            return Mapper.toNullIfZero(expanded ? getFullStat(source) : getShortStat(source));
        }

        @Override
        public int getLegendArrayId(boolean expanded) {
            return expanded ? R.array.legend_player_career_full : R.array.legend_player_career_short;
        }

        private int[] getShortStat(PlayerCareer.PlayersStat stat) {
            return new int[]{
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses()
            };
        }

        // This row has six values against three in the short row, so expanded callers get a longer
        // row as well as the longer column and legend arrays.
        private int[] getFullStat(PlayerCareer.PlayersStat stat) {
            return new int[]{
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getYellowCards(),
                    stat.getRedCards()
            };
        }
    };

    @Inject
    public FootballPlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    @Override
    protected Plugin getPlayerPlugin() {
        return plugin;
    }

    @Override
    protected Plugin getGoalkeeperPlugin() {
        return plugin;
    }
}
