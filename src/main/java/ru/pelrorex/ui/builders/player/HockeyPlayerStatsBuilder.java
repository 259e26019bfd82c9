/*
 * Supplies the hockey figures for the per-match table that PlayerStatsBuilder builds. One plugin
 * serves field players and goalkeepers alike, and full chooses six stat values instead of three.
 * Every row starts with a score cell, which buildScore fills for matches and which stays null for
 * the totals row, followed by the stats.
 */
package ru.pelrorex.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.api.model.player.PlayerStat;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.util.Mapper;

public class HockeyPlayerStatsBuilder extends PlayerStatsBuilder {

    private Plugin playerPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return 2130903198;
        }

        @Override
        public int getMatchViewType() {
            return 2130903197;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            return full ? 2131558422 : 2131558423;
        }

        @Override
        public CharSequence[] buildMatch(PlayerStat.Match match, boolean full) {
            // concat puts the score in front, so a short match row has four cells: score, goals,
            // goal passes and minutes.
            return concat(buildScore(match), Mapper.toNullIfZero(
                    full ? getFullStat(match) : getShortStat(match)));
        }

        @Override
        public CharSequence[] buildTotal(PlayerStat.Stat stat, boolean full) {
            // Totals go through Mapper.toStr, while match rows use Mapper.toNullIfZero. The null
            // prefix keeps the total cells under the same columns as the match rows.
            return concat(null, Mapper.toStr(full ? getFullStat(stat) : getShortStat(stat)));
        }

        private int[] getShortStat(PlayerStat.BaseStat stat) {
            return new int[] {
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getMinutes(),
            };
        }

        // Minutes is the last value in both sets, so it moves from the third cell to the sixth
        // when full is on.
        private int[] getFullStat(PlayerStat.BaseStat stat) {
            return new int[] {
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getPlusminus(),
                    stat.getShtrafTime(),
                    stat.getMinutes(),
            };
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return full ? 2131558430 : 2131558431;
        }
    };

    @Inject
    public HockeyPlayerStatsBuilder(Context context, Resources res, LegendBuilder legendBuilder) {
        super(context, res, legendBuilder);
    }

    @Override
    protected Plugin getPlayerPlugin() {
        return playerPlugin;
    }

    @Override
    protected Plugin getGoalkeeperPlugin() {
        // Goalkeepers reuse the field-player plugin, so the goalkeeper flag does not change this
        // table.
        return playerPlugin;
    }
}
