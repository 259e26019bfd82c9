/*
 * Supplies the football stat tables as three TournamentStatsBuilder.Plugin constants. Each
 * constant names a header view type, a header label array id and a legend array id, and turns one
 * list from a TournamentStat into player rows. Every buildPlayers walks its list in source order
 * and creates each row through newPlayer, which tags the row with a TournamentStatTypes value and
 * fills the shared player fields through StatsPluginsBase.initItem. It then attaches that table's
 * value columns. TournamentStatsBuilder.build places these rows between the header and the legend
 * it builds from the same plugin.
 */
package ru.pelrorex.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.domain.model.TournamentStatTypes;
import ru.pelrorex.ui.builders.tournament.TournamentStatsBuilder.Plugin;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.Mapper;

public final class FootballStatsPlugins extends StatsPluginsBase {
    /**
     * Scorer table; it shares its header view type with ASSISTANT and its legend array id with
     * VIOLATION.
     */
    public static Plugin SCORER = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903299;
        }

        @Override public int getHeaderValuesId() {
            return 2131558417;
        }

        @Override public int getLegendArrayId() {
            return 2131558449;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            // An empty scorer list yields the immutable Collections.emptyList, so callers may only
            // read the result, as TournamentStatsBuilder.build does with addAll.
            if (CollectionUtils.isEmpty(table.getScorers())) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Scorer scorer : table.getScorers()) {
                    FootballTournamentStatItem item = FootballStatsPlugins.newPlayer(scorer.getPlayer(), TournamentStatTypes.SCORERS);
                    // Columns run matches, then goals, and must line up with the labels from
                    // getHeaderValuesId; a scorer with 5 matches and 3 goals shows "5" and "3",
                    // and zeros print as "0" because String.valueOf is used unchanged.
                    item.setValues(new String[]{String.valueOf(scorer.getMatches()), String.valueOf(scorer.getGoals())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin ASSISTANT = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903299;
        }

        @Override public int getHeaderValuesId() {
            return 2131558415;
        }

        @Override public int getLegendArrayId() {
            return 2131558414;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            if (CollectionUtils.isEmpty(table.getAssistants())) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Assistant assistant : table.getAssistants()) {
                    FootballTournamentStatItem item = FootballStatsPlugins.newPlayer(assistant.getPlayer(), TournamentStatTypes.ASSISTANTS);
                    // Same two-column layout as SCORER, with goal passes in place of goals.
                    item.setValues(new String[]{String.valueOf(assistant.getMatches()), String.valueOf(assistant.getGoalPasses())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin VIOLATION = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903300;
        }

        @Override public int getHeaderValuesId() {
            return 2131558416;
        }

        @Override public int getLegendArrayId() {
            return 2131558449;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            if (CollectionUtils.isEmpty(table.getFouls())) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Foul foul : table.getFouls()) {
                    FootballTournamentStatItem item = FootballStatsPlugins.newPlayer(foul.getPlayer(), TournamentStatTypes.FOULS);
                    // Red cards come before yellow cards here, and both go through
                    // Mapper.toNullIfZero rather than String.valueOf.
                    item.setValues(new String[]{Mapper.toNullIfZero(foul.getRedCards()), Mapper.toNullIfZero(foul.getYellowCards())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    /**
     * Creates a football row tagged with the given stat type before copying the player's details,
     * so each plugin picks its own TournamentStatTypes constant.
     */
    static FootballTournamentStatItem newPlayer(TournamentStat.Player player, TournamentStatTypes type) {
        FootballTournamentStatItem item = new FootballTournamentStatItem();
        item.setType(type);
        initItem(item, player);
        return item;
    }
}
