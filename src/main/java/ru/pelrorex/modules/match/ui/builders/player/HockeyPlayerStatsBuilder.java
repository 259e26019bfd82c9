/*
 * Supplies hockey per-match statistics to PlayerStatsBuilder through a single Plugin that serves
 * both players and goalkeepers. Match rows and the total row are built by concat from a leading
 * score cell and a stat array. The full flag chooses a six-value or a three-value array, together
 * with the matching column and legend arrays.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public class HockeyPlayerStatsBuilder extends PlayerStatsBuilder {

    private Plugin playerPlugin = new Plugin() {
        @Override
        public int getSectionViewType() {
            return PlayerStatSectionItem.VIEW_TYPE_HOCKEY;
        }

        @Override
        public int getMatchViewType() {
            return PlayerStatMatchItem.VIEW_TYPE_HOCKEY;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            return full ? R.array.hockey_columns_player_stats_full : R.array.hockey_columns_player_stats_short;
        }

        @Override
        public CharSequence[] buildMatch(PlayerStat.Match match, boolean full) {
            // A match row starts with the score from buildScore and maps its numbers through
            // Mapper.toNullIfZero.
            return concat(buildScore(match), Mapper.toNullIfZero(full ? getFullStat(match) : getShortStat(match)));
        }

        @Override
        public CharSequence[] buildTotal(PlayerStat.Stat total, boolean full) {
            // The total row passes null for the score cell and maps its numbers with Mapper.toStr
            // instead, so totals and match rows are formatted by different helpers.
            return concat(null, Mapper.toStr(full ? getFullStat(total) : getShortStat(total)));
        }

        // The short row puts minutes last, whereas football's stats row places minutes before
        // goals.
        private int[] getShortStat(PlayerStat.BaseStat stat) {
            return new int[]{stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getMinutes()};
        }

        // The full row adds goal-and-pass, plus-minus and getShtrafTime between goal passes and
        // minutes.
        private int[] getFullStat(PlayerStat.BaseStat stat) {
            return new int[]{
                    stat.getGoals(),
                    stat.getGoalPasses(),
                    stat.getGoalAndPass(),
                    stat.getPlusminus(),
                    stat.getShtrafTime(),
                    stat.getMinutes()
            };
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return full ? R.array.hockey_legend_player_stats_full : R.array.hockey_legend_player_stats_short;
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
        return playerPlugin;
    }
}
