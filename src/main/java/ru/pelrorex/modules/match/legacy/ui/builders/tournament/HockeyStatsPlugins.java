/*
 * Turns the hockey part of a LegacyTournamentStat into table rows for six sections: scorer,
 * utility, violation, time, whitewash and save. Each public Plugin constant supplies a header view
 * type from HockeyTournamentStatsHeaderItem, a header and a legend array resource id, and a
 * buildPlayers method. LegacyTournamentStatsBuilder wraps the returned rows with that header and
 * legend. Unlike the football rows, each row gets a per-section view type from
 * HockeyTournamentStatPlayerItem rather than a stat type, and the number of value columns ranges
 * from one to three. Every buildPlayers reads its array once, returns an empty list when
 * CollectionUtils.emptyOrNull holds for it, and otherwise makes one row per entry in array order.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.HockeyTournamentStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.HockeyTournamentStatsHeaderItem;
import ru.pelrorex.modules.utils.Mapper;

public final class HockeyStatsPlugins extends StatsPluginsBase {

    /**
     * Accepts any LegacyTournamentStat.Base so that each section's entry type can be passed in
     * directly; the player is taken from it here. The caller's view type decides the row layout,
     * and each plugin passes the player constant named like its header view type.
     */
    static HockeyTournamentStatPlayerItem newPlayer(LegacyTournamentStat.Base base, int viewType) {
        HockeyTournamentStatPlayerItem item = new HockeyTournamentStatPlayerItem(viewType);
        LegacyTournamentStat.Player player = base.getPlayer();
        initItem(item, player);
        return item;
    }

    /**
     * Scorer section with three value columns, one more than the football scorers.
     */
    public static LegacyTournamentStatsBuilder.Plugin SCORER = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_SCORER;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_scorers;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_scorer;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            // Read once into a local so that the emptiness check and the loop use the same array.
            LegacyTournamentStat.Scorer[] scorers = stat.getScorers();
            if (CollectionUtils.emptyOrNull(scorers)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Scorer scorer : scorers) {
                PlayerItemBase item = newPlayer(scorer, HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER);
                // Matches and goals are printed with String.valueOf, while goal passes go through
                // Mapper.toNullIfZero. The three entries line up with the header texts from
                // hockey_table_tournament_stats_scorers.
                item.setValues(new String[] {
                        String.valueOf(scorer.getMatches()),
                        String.valueOf(scorer.getGoals()),
                        Mapper.toNullIfZero(scorer.getGoalPasses())
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Utility section: a single value column per row.
     */
    public static LegacyTournamentStatsBuilder.Plugin UTILITY = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_UTILITY;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_utility;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_utility;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            LegacyTournamentStat.Utility[] utilities = stat.getUtility();
            if (CollectionUtils.emptyOrNull(utilities)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Utility utility : utilities) {
                PlayerItemBase item = newPlayer(utility, HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY);
                // Only the plus-minus value is shown, passed through Mapper.toNullIfZero.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(utility.getPlusminus())
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Violation section: two columns per row, the match count and an average penalty-time value.
     */
    public static LegacyTournamentStatsBuilder.Plugin VIOLATION = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_VIOLATION;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_violation;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_violation;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            LegacyTournamentStat.Foul[] fouls = stat.getFouls();
            if (CollectionUtils.emptyOrNull(fouls)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Foul foul : fouls) {
                PlayerItemBase item = newPlayer(foul, HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION);
                // The match count is mapped, but the average penalty time is already a string in
                // the model and is placed as returned, with no zero mapping.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(foul.getMatches()),
                        foul.getAvgShtrafTime()
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Time section: the match count and the average minutes played.
     */
    public static LegacyTournamentStatsBuilder.Plugin TIME = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_TIME;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_time;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_time;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            LegacyTournamentStat.Time[] times = stat.getTime();
            if (CollectionUtils.emptyOrNull(times)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Time time : times) {
                PlayerItemBase item = newPlayer(time, HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME);
                // As in VIOLATION, the second column is the model's own string for average
                // minutes, taken unchanged.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(time.getMatches()),
                        time.getAvgMinutesPlayed()
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Whitewash section: both columns are numeric and both go through Mapper.toNullIfZero.
     */
    public static LegacyTournamentStatsBuilder.Plugin WHITEWASH = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_WHITEWASH;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_whitewash;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_whitewash;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            LegacyTournamentStat.Whitewash[] whitewashes = stat.getWhitewash();
            if (CollectionUtils.emptyOrNull(whitewashes)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Whitewash whitewash : whitewashes) {
                PlayerItemBase item = newPlayer(whitewash, HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH);
                // The values are matches, then the value from getWhitewashMatch.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(whitewash.getMatches()),
                        Mapper.toNullIfZero(whitewash.getWhitewashMatch())
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Save section: the match count plus the string the model returns from
     * getGkPreciseStrikesPercentHk.
     */
    public static LegacyTournamentStatsBuilder.Plugin SAVE = new LegacyTournamentStatsBuilder.Plugin() {

        @Override
        public int getHeaderViewType() {
            return HockeyTournamentStatsHeaderItem.VIEW_TYPE_SAVE;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.hockey_table_tournament_stats_save;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.hockey_legend_tournament_stats_save;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            LegacyTournamentStat.Save[] saves = stat.getSave();
            if (CollectionUtils.emptyOrNull(saves)) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Save save : saves) {
                PlayerItemBase item = newPlayer(save, HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE);
                // Only the match count is mapped; the second value is used exactly as the model
                // gives it.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(save.getMatches()),
                        save.getGkPreciseStrikesPercentHk()
                });
                items.add(item);
            }
            return items;
        }
    };
}
