/*
 * Defines six hockey tournament leaderboard plugins: scorers, utility, violations, time on ice,
 * whitewashes and saves. Each plugin reads its array from the TournamentStat once, returns an
 * immutable empty list when CollectionUtils finds it empty, and otherwise maps each entry to a
 * HockeyTournamentStatPlayerItem. The row's view type constant names its category, and the header
 * uses a matching constant from HockeyTournamentStatsHeaderItem. newPlayer accepts any
 * TournamentStat.Base, so every entry type goes through the same player setup in
 * StatsPluginsBase.initItem. Counts are turned into strings here, while averages and percentages
 * are taken as ready-made strings from the model.
 */
package ru.pelrorex.modules.match.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.ui.items.tournament.HockeyTournamentStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.tournament.HockeyTournamentStatsHeaderItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.Mapper;

public final class HockeyStatsPlugins extends StatsPluginsBase {
    /**
     * Scorer rows have three cells: matches, goals and goal passes, in the order of the scorers
     * header array.
     */
    public static TournamentStatsBuilder.Plugin SCORER = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            // The array is read into a local once, so the empty check and the loop see the same
            // reference.
            TournamentStat.Scorer[] scorers = stat.getScorers();

            if (CollectionUtils.isEmpty(scorers)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Scorer scorer : scorers) {
                    // Scorer is passed as a TournamentStat.Base, which is the only thing newPlayer
                    // needs from it to reach the player.
                    HockeyTournamentStatPlayerItem item = newPlayer(scorer, HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER);

                    // Matches and goals use String.valueOf, so a zero still shows as "0". Goal
                    // passes go through Mapper.toNullIfZero, so that column is handled differently
                    // from the first two.
                    item.setValues(new String[]{
                            String.valueOf(scorer.getMatches()),
                            String.valueOf(scorer.getGoals()),
                            Mapper.toNullIfZero(scorer.getGoalPasses())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Utility rows carry a single column, the player's plus-minus.
     */
    public static TournamentStatsBuilder.Plugin UTILITY = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            TournamentStat.Utility[] utilities = stat.getUtility();

            if (CollectionUtils.isEmpty(utilities)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Utility utility : utilities) {
                    HockeyTournamentStatPlayerItem item = newPlayer(utility, HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY);

                    // A one-element array, matching the single-column layout selected by the
                    // utility header and view type.
                    item.setValues(new String[]{
                            Mapper.toNullIfZero(utility.getPlusminus())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Violation rows pair the match count with a penalty-time value that is already a string in
     * the model.
     */
    public static TournamentStatsBuilder.Plugin VIOLATION = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            TournamentStat.Foul[] fouls = stat.getFouls();

            if (CollectionUtils.isEmpty(fouls)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Foul foul : fouls) {
                    HockeyTournamentStatPlayerItem item = newPlayer(foul, HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION);

                    item.setValues(new String[]{
                            Mapper.toNullIfZero(foul.getMatches()),
                            foul.getAvgShtrafTime()
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Time rows show matches and average minutes played; the minutes come from the model as a
     * ready string.
     */
    public static TournamentStatsBuilder.Plugin TIME = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            TournamentStat.Time[] times = stat.getTime();

            if (CollectionUtils.isEmpty(times)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Time time : times) {
                    HockeyTournamentStatPlayerItem item = newPlayer(time, HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME);

                    // The matches cell goes through Mapper.toNullIfZero here, while the scorer
                    // plugin writes matches with String.valueOf.
                    item.setValues(new String[]{
                            Mapper.toNullIfZero(time.getMatches()),
                            time.getAvgMinutesPlayed()
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Whitewash rows show matches and the whitewash-match count; both cells go through
     * Mapper.toNullIfZero.
     */
    public static TournamentStatsBuilder.Plugin WHITEWASH = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            TournamentStat.Whitewash[] whitewashes = stat.getWhitewash();

            if (CollectionUtils.isEmpty(whitewashes)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Whitewash w : whitewashes) {
                    HockeyTournamentStatPlayerItem item = newPlayer(w, HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH);

                    item.setValues(new String[]{
                            Mapper.toNullIfZero(w.getMatches()),
                            Mapper.toNullIfZero(w.getWhitewashMatch())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Save rows show matches and a goalkeeper percentage value that the model already supplies as
     * a string.
     */
    public static TournamentStatsBuilder.Plugin SAVE = new TournamentStatsBuilder.Plugin() {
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
        public List<Item> buildPlayers(TournamentStat stat) {
            TournamentStat.Save[] saves = stat.getSave();

            if (CollectionUtils.isEmpty(saves)) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Save s : saves) {
                    HockeyTournamentStatPlayerItem item = newPlayer(s, HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE);

                    // The percentage cell is used unchanged; only the matches count is converted
                    // here.
                    item.setValues(new String[]{
                            Mapper.toNullIfZero(s.getMatches()),
                            s.getGkPreciseStrikesPercentHk()
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Unlike the football version, the category goes into the item's constructor as a view type
     * instead of a setType call. The player comes from Base.getPlayer.
     */
    static HockeyTournamentStatPlayerItem newPlayer(TournamentStat.Base player, int viewType) {
        HockeyTournamentStatPlayerItem item = new HockeyTournamentStatPlayerItem(viewType);
        initItem(item, player.getPlayer());
        return item;
    }
}
