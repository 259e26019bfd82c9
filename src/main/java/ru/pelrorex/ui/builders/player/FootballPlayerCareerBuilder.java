/*
 * Supplies the football figures for the career table that PlayerCareerBuilder builds. One Plugin
 * instance gives the row view types and the header column and legend array ids, and turns a
 * season's PlayersStat into strings. The full flag chooses six values instead of three. Field
 * players and goalkeepers get the same plugin, so both see the same columns.
 */
package ru.pelrorex.ui.builders.player;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.util.Mapper;

public class FootballPlayerCareerBuilder extends PlayerCareerBuilder {

    private Plugin plugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return 2130903135;
        }

        @Override
        public int getSeasonViewType() {
            return 2130903274;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            return full ? 2131558404 : 2131558400;
        }

        @Override
        public String[] buildStat(PlayerCareer.PlayersStat stat, boolean full) {
            // Keep this value order in step with the column array that getSectionColumnsId returns
            // for the same full flag. The builder gives both arrays to setValues on rows of one
            // table, and they line up by position.
            return Mapper.toNullIfZero(full ? getFullStat(stat) : getShortStat(stat));
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return full ? 2131558452 : 2131558453;
        }

        private int[] getShortStat(PlayerCareer.PlayersStat stat) {
            return new int[] {
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
            };
        }

        // The first three values match the short set, so full only appends goal-plus-pass and the
        // yellow and red card counts.
        private int[] getFullStat(PlayerCareer.PlayersStat stat) {
            return new int[] {
                    stat.getMatches(),
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getYellowCards(),
                    stat.getRedCards(),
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
        // Goalkeepers reuse the field-player plugin, so for football the goalkeeper flag passed to
        // build changes nothing.
        return plugin;
    }
}
