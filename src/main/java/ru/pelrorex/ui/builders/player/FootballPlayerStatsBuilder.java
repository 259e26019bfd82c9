/*
 * Supplies the football figures for the per-match table that PlayerStatsBuilder builds. A single
 * Plugin serves field players and goalkeepers and ignores the full flag, so every row has the same
 * six cells: score, yellow card mark, red card mark, minutes, goals and goal passes. Card marks
 * are built once for each drawable id and then reused from a cache kept in the plugin.
 */
package ru.pelrorex.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import javax.inject.Inject;

import ru.pelrorex.api.model.player.PlayerStat;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.util.Mapper;
import ru.pelrorex.util.text.TextUtils;

public class FootballPlayerStatsBuilder extends PlayerStatsBuilder {

    private Plugin plugin = new Plugin() {

        // Cache of card text, keyed by the drawable id passed to formatCard. The two ids used
        // below fill the initial capacity of 2, and the cache lives as long as this builder.
        private SparseArray<CharSequence> cards = new SparseArray<>(2);

        @Override
        public int getSectionViewType() {
            return 2130903137;
        }

        @Override
        public int getMatchViewType() {
            return 2130903136;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            // One column array and one legend, the next method, serve both modes, matching
            // buildValues, which never reads full.
            return 2131558405;
        }

        @Override
        public CharSequence[] buildMatch(PlayerStat.Match match, boolean full) {
            // The match serves both as the stat source and as the match, so match rows get a score
            // in the first cell.
            return buildValues(match, match);
        }

        @Override
        public CharSequence[] buildTotal(PlayerStat.Stat stat, boolean full) {
            // A null match leaves the first cell of the totals row null, with no score.
            return buildValues(stat, null);
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return 2131558410;
        }

        private CharSequence formatCard(int count, int res) {
            CharSequence card = "";
            // A count of zero or less gives an empty string instead of a card mark. A count of 2
            // gives the same single cached mark as 1; the number itself is not shown.
            if (count > 0) {
                CharSequence lookup = cards.get(res);
                if (lookup == null) {
                    // Reads the outer builder's Resources, hence the qualified
                    // FootballPlayerStatsBuilder.this.res.
                    lookup = TextUtils.buildCard(FootballPlayerStatsBuilder.this.res, res);
                    cards.put(res, lookup);
                }
                card = lookup;
            }
            return card;
        }

        private CharSequence[] buildValues(PlayerStat.BaseStat stat, PlayerStat.Match match) {
            return new CharSequence[] {
                    match != null ? buildScore(match) : null,
                    formatCard(stat.getYellowCards(), 2130838083),
                    formatCard(stat.getRedCards(), 2130837996),
                    Mapper.toNullIfZero(stat.getMinutes()),
                    Mapper.toNullIfZero(stat.getGoals()),
                    Mapper.toNullIfZero(stat.getGoalPasses()),
            };
        }
    };

    @Inject
    public FootballPlayerStatsBuilder(Context context, Resources res, LegendBuilder legendBuilder) {
        super(context, res, legendBuilder);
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
