/*
 * Supplies hockey career table settings to PlayerCareerBuilder through two plugins, one returned
 * for players and one for goalkeepers. Each gives hockey-specific view types plus column and
 * legend array ids, and turns a season's PlayersStat into a String row. The player plugin switches
 * between a three-value short row and a five-value full row by the expanded flag. The goalkeeper
 * plugin ignores the flag and always returns matches, saves percent and whitewash matches.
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

public class HockeyPlayerCareerBuilder extends PlayerCareerBuilder {

    private Plugin playerPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return PlayerCareerSectionItem.VIEW_TYPE_HOCKEY;
        }

        @Override
        public int getSeasonViewType() {
            return PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY;
        }

        @Override
        public int getSectionColumnsId(boolean expanded) {
            // The short column and legend arrays are the same ones the football career builder
            // uses, so changing them affects both sports.
            return expanded ? R.array.hockey_columns_player_career_full : R.array.columns_player_career_short;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat source, boolean expanded) {
            return Mapper.toNullIfZero(expanded ? getFullStat(source) : getShortStat(source));
        }

        @Override
        public int getLegendArrayId(boolean expanded) {
            return expanded ? R.array.hockey_legend_player_career_full : R.array.legend_player_career_short;
        }

        private int[] getShortStat(PlayerCareer.PlayersStat stat) {
            return new int[]{stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses()};
        }

        // The full row ends with plus-minus instead of the card counts used in football's full
        // row.
        private int[] getFullStat(PlayerCareer.PlayersStat stat) {
            return new int[]{
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getPlusminus()
            };
        }
    };

    private Plugin goalkeeperPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return PlayerCareerSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER;
        }

        @Override
        public int getSeasonViewType() {
            return PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY_GOALKEEPER;
        }

        // The flag is ignored, so goalkeepers have one layout, matched by their own legend array
        // below.
        @Override
        public int getSectionColumnsId(boolean full) {
            return R.array.hockey_columns_player_career_goalkeeper;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat source, boolean full) {
            // Saves percent arrives as a String and is placed as-is, without going through Mapper
            // like the two counts.
            return new String[]{
                    Mapper.toNullIfZero(source.getMatches()),
                    source.getSavesPercent(),
                    Mapper.toNullIfZero(source.getWhitewashMatch())
            };
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return R.array.hockey_legend_player_career_goalkeeper;
        }
    };

    @Inject
    public HockeyPlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
        super(res, legendBuilder);
    }

    @Override
    protected Plugin getPlayerPlugin() {
        return playerPlugin;
    }

    @Override
    protected Plugin getGoalkeeperPlugin() {
        return goalkeeperPlugin;
    }
}
