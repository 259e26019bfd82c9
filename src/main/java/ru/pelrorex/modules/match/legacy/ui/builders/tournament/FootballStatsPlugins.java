/*
 * Turns the football part of a LegacyTournamentStat into table rows for three sections: scorers,
 * assistants and fouls. Each public Plugin constant pairs a header view type and two array
 * resource ids with a buildPlayers method. LegacyTournamentStatsBuilder places the plugin's header
 * before the rows it returns and the legend after them. Every row comes from newPlayer, which tags
 * it with a TournamentStatTypes value and copies the player fields through the shared initItem.
 * The section then fills in its own value columns.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;
import ru.pelrorex.modules.match.legacy.entities.TournamentStatTypes;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public final class FootballStatsPlugins extends StatsPluginsBase {

    /**
     * Creates a football row, sets its stat type, and lets initItem fill in the player identity.
     * The type is the only thing that differs between the rows of the three football sections.
     */
    static FootballTournamentStatItem newPlayer(LegacyTournamentStat.Player player, TournamentStatTypes type) {
        FootballTournamentStatItem item = new FootballTournamentStatItem();
        item.setType(type);
        initItem(item, player);
        return item;
    }

    /**
     * Scorers section: plain section header view type, and one row per scorer with the columns
     * matches, then goals.
     */
    public static LegacyTournamentStatsBuilder.Plugin SCORER = new LegacyTournamentStatsBuilder.Plugin() {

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
            return R.array.legend_football_tournament_stats;
        }

        @Override
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            // When CollectionUtils.emptyOrNull holds for the scorers, an immutable empty list is
            // returned, so the builder emits only the header and legend for this section.
            // getScorers is read twice, here and again in the loop.
            if (CollectionUtils.emptyOrNull(stat.getScorers())) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Scorer scorer : stat.getScorers()) {
                PlayerItemBase item = newPlayer(scorer.getPlayer(), TournamentStatTypes.SCORERS);
                // The column order must match the header array: matches, then goals. Both are
                // written with String.valueOf, so a zero shows as "0"; a scorer with 12 matches
                // and 7 goals gives {"12", "7"}.
                item.setValues(new String[] {
                        String.valueOf(scorer.getMatches()),
                        String.valueOf(scorer.getGoals())
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Assistants section: same shape as SCORER, but the rows are typed ASSISTANTS and have their
     * own header and legend arrays.
     */
    public static LegacyTournamentStatsBuilder.Plugin ASSISTANT = new LegacyTournamentStatsBuilder.Plugin() {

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
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            if (CollectionUtils.emptyOrNull(stat.getAssistants())) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Assistant assistant : stat.getAssistants()) {
                PlayerItemBase item = newPlayer(assistant.getPlayer(), TournamentStatTypes.ASSISTANTS);
                // The values are matches, then goal passes, both printed with String.valueOf, zero
                // included.
                item.setValues(new String[] {
                        String.valueOf(assistant.getMatches()),
                        String.valueOf(assistant.getGoalPasses())
                });
                items.add(item);
            }
            return items;
        }
    };

    /**
     * Fouls section: uses the separate header view type VIEW_TYPE_FOULS but shares its legend
     * array with SCORER.
     */
    public static LegacyTournamentStatsBuilder.Plugin VIOLATION = new LegacyTournamentStatsBuilder.Plugin() {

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
        public List<Item> buildPlayers(LegacyTournamentStat stat) {
            if (CollectionUtils.emptyOrNull(stat.getFouls())) {
                return Collections.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (LegacyTournamentStat.Foul foul : stat.getFouls()) {
                PlayerItemBase item = newPlayer(foul.getPlayer(), TournamentStatTypes.FOULS);
                // Red cards come before yellow cards. Both pass through Mapper.toNullIfZero,
                // unlike the String.valueOf used by the other two football sections.
                item.setValues(new String[] {
                        Mapper.toNullIfZero(foul.getRedCards()),
                        Mapper.toNullIfZero(foul.getYellowCards())
                });
                items.add(item);
            }
            return items;
        }
    };
}
