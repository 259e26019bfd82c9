/*
 * Defines three football tournament leaderboard plugins, for scorers, assistants and fouls, for
 * TournamentStatsBuilder. Each gives a header view type, a column-title array and a legend array,
 * and turns its own array from a TournamentStat into rows. Each entry becomes a
 * FootballTournamentStatItem through newPlayer: the item is tagged with its TournamentStatTypes
 * value and then filled with the common player fields by StatsPluginsBase.initItem. An empty
 * source array gives an immutable empty list instead of rows.
 */
package ru.pelrorex.modules.match.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.entities.TournamentStatTypes;
import ru.pelrorex.modules.match.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatSectionItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.Mapper;

public final class FootballStatsPlugins extends StatsPluginsBase {
    /**
     * Scorer rows have two cells, matches then goals, written with String.valueOf. For example, 12
     * matches and 7 goals give {"12", "7"}, and zero shows as "0".
     */
    public static TournamentStatsBuilder.Plugin SCORER = new TournamentStatsBuilder.Plugin() {
        @Override
        public int getHeaderViewType() {
            return TournamentStatSectionItem.VIEW_TYPE;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.football_table_tournament_stats_scorers;
        }

        @Override
        public int getLegendArrayId() {
            // The scorer and foul plugins share this legend array; only the assistant plugin has
            // its own.
            return R.array.legend_football_tournament_stats;
        }

        @Override
        public List<Item> buildPlayers(TournamentStat stat) {
            // getScorers() is called once for the empty check and again for the loop, so both
            // calls must return the same data.
            if (CollectionUtils.isEmpty(stat.getScorers())) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Scorer scorer : stat.getScorers()) {
                    // The SCORERS tag is what tells scorer rows apart from other football rows,
                    // since all three plugins build the same item class.
                    FootballTournamentStatItem item = newPlayer(scorer.getPlayer(), TournamentStatTypes.SCORERS);

                    item.setValues(new String[]{
                            String.valueOf(scorer.getMatches()),
                            String.valueOf(scorer.getGoals())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Assistant rows hold matches and goal passes, both written with String.valueOf, in the column
     * order given by the assistants header array.
     */
    public static TournamentStatsBuilder.Plugin ASSISTANT = new TournamentStatsBuilder.Plugin() {
        @Override
        public int getHeaderViewType() {
            return TournamentStatSectionItem.VIEW_TYPE;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.football_table_tournament_stats_assistants;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.football_legend_tournament_stats_assistants;
        }

        @Override
        public List<Item> buildPlayers(TournamentStat stat) {
            if (CollectionUtils.isEmpty(stat.getAssistants())) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Assistant assistant : stat.getAssistants()) {
                    FootballTournamentStatItem item = newPlayer(assistant.getPlayer(), TournamentStatTypes.ASSISTANTS);
                    item.setValues(new String[]{
                            String.valueOf(assistant.getMatches()),
                            String.valueOf(assistant.getGoalPasses())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * Only this football plugin uses the separate fouls header view type; the other two share the
     * standard section type.
     */
    public static TournamentStatsBuilder.Plugin VIOLATION = new TournamentStatsBuilder.Plugin() {
        @Override
        public int getHeaderViewType() {
            return TournamentStatSectionItem.VIEW_TYPE_FOULS;
        }

        @Override
        public int getHeaderValuesId() {
            return R.array.football_table_tournament_stats_fouls;
        }

        @Override
        public int getLegendArrayId() {
            return R.array.legend_football_tournament_stats;
        }

        @Override
        public List<Item> buildPlayers(TournamentStat stat) {
            if (CollectionUtils.isEmpty(stat.getFouls())) {
                return Collections.emptyList();
            } else {
                List<Item> items = new ArrayList<>();
                for (TournamentStat.Foul foul : stat.getFouls()) {
                    FootballTournamentStatItem item = newPlayer(foul.getPlayer(), TournamentStatTypes.FOULS);
                    // Red cards come before yellow cards. Both go through Mapper.toNullIfZero
                    // instead of String.valueOf, unlike the counts in the scorer and assistant
                    // rows.
                    item.setValues(new String[]{
                            Mapper.toNullIfZero(foul.getRedCards()),
                            Mapper.toNullIfZero(foul.getYellowCards())
                    });
                    items.add(item);
                }
                return items;
            }
        }
    };

    /**
     * The type is set before initItem, and both finish before the caller sets values, so each row
     * is complete when added.
     */
    static FootballTournamentStatItem newPlayer(TournamentStat.Player player, TournamentStatTypes type) {
        FootballTournamentStatItem item = new FootballTournamentStatItem();
        item.setType(type);
        initItem(item, player);
        return item;
    }
}
