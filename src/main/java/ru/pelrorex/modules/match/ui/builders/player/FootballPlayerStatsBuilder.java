/*
 * Supplies football per-match statistics to PlayerStatsBuilder through one Plugin used for both
 * players and goalkeepers. Each match row and the total row share buildValues: a score cell,
 * yellow and red card icons, then minutes, goals and goal passes. The column and legend arrays
 * ignore the full flag, so the football table has a single layout. Card icons are built once per
 * drawable and then reused from a cache held by the plugin.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.text.TextUtils;

public class FootballPlayerStatsBuilder extends PlayerStatsBuilder {

    private Plugin plugin = new Plugin() {

        // Cache of card text keyed by drawable id, sized for the yellow and red icons; it lives as
        // long as this builder.
        private SparseArray<CharSequence> cards = new SparseArray<>(2);

        @Override
        public int getSectionViewType() {
            return PlayerStatSectionItem.VIEW_TYPE;
        }

        @Override
        public int getMatchViewType() {
            return PlayerStatMatchItem.VIEW_TYPE;
        }

        @Override
        public int getSectionColumnsId(boolean full) {
            return R.array.football_columns_player_stats;
        }

        @Override
        public CharSequence[] buildMatch(PlayerStat.Match match, boolean full) {
            // The match is passed twice: once for its counts and once so that a score cell is
            // built.
            return buildValues(match, match);
        }

        @Override
        public CharSequence[] buildTotal(PlayerStat.Stat total, boolean full) {
            // Totals pass a null match, so the leading score cell is null.
            return buildValues(total, null);
        }

        @Override
        public int getLegendArrayId(boolean full) {
            return R.array.football_legend_player_stats;
        }

        // A count of zero or less yields an empty string rather than null. Any positive count
        // gives the same cached card text, since the count itself is never passed on; for example,
        // 1 and 3 yellow cards look alike.
        private CharSequence formatCard(int value, int icon) {
            CharSequence card = "";
            if (value > 0) {
                card = cards.get(icon);
                if (card == null) {
                    card = TextUtils.buildCard(res, icon);
                    cards.put(icon, card);
                }
            }

            return card;
        }

        private CharSequence[] buildValues(PlayerStat.BaseStat stat, PlayerStat.Match match) {
            return new CharSequence[]{
                    match != null ? buildScore(match) : null,
                    formatCard(stat.getYellowCards(), R.drawable.ic_yellow_card),
                    formatCard(stat.getRedCards(), R.drawable.ic_red_card),
                    Mapper.toNullIfZero(stat.getMinutes()),
                    Mapper.toNullIfZero(stat.getGoals()),
                    Mapper.toNullIfZero(stat.getGoalPasses())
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
