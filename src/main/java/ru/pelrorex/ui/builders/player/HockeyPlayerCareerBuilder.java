/*
 * Supplies the hockey figures for the career table that PlayerCareerBuilder builds, with separate
 * plugins for field players and goalkeepers, chosen by the goalkeeper flag. The field-player
 * plugin switches between three and five values with full. The goalkeeper plugin returns matches,
 * save percentage and the getWhitewashMatch count whatever full is. Each plugin gives its own row
 * view types and its own column and legend array ids.
 */
package ru.pelrorex.ui.builders.player;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.util.Mapper;

public class HockeyPlayerCareerBuilder extends PlayerCareerBuilder {

    private Plugin playerPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return 2130903195;
        }

        @Override
        public int getSeasonViewType() {
            return 2130903193;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            return full ? 2131558420 : 2131558400;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat stat, boolean full) {
            // The short and full arrays share their first three values, so turning on full only
            // appends goal-plus-pass and plus-minus.
            return Mapper.toNullIfZero(full ? getFullStat(stat) : getShortStat(stat));
        }

        @Override
        public int getLegendArrayId(boolean full) {
            // The short legend id is the same one the football career plugin uses, as is the short
            // column id above.
            return full ? 2131558428 : 2131558453;
        }

        private int[] getShortStat(PlayerCareer.PlayersStat stat) {
            return new int[] {
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
            };
        }

        private int[] getFullStat(PlayerCareer.PlayersStat stat) {
            return new int[] {
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getPlusminus(),
            };
        }
    };

    private Plugin goalkeeperPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return 2130903196;
        }

        @Override
        public int getSeasonViewType() {
            return 2130903194;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            // Goalkeepers get one column array and one legend for both modes, matching buildStat,
            // which ignores full.
            return 2131558421;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat stat, boolean full) {
            // The save percentage arrives as a String and is passed through as is. The two int
            // values go one at a time through the single-value Mapper.toNullIfZero.
            return new String[] {
                    Mapper.toNullIfZero(stat.getMatches()),
                    stat.getSavesPercent(),
                    Mapper.toNullIfZero(stat.getWhitewashMatch()),
            };
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return 2131558429;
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
        // Unlike football, hockey goalkeepers get their own plugin, with different view types and
        // columns.
        return goalkeeperPlugin;
    }
}
