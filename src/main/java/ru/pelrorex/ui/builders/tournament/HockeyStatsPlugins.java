/*
 * Supplies six hockey stat tables as TournamentStatsBuilder.Plugin constants: scorers, utility,
 * violations, time, whitewash and saves. Each reads one array from TournamentStat and returns an
 * immutable empty list when CollectionUtils.isEmpty reports it empty; otherwise it makes one row
 * per entry, in array order, through newPlayer. Unlike the football rows, a hockey row takes a row
 * id in its constructor instead of a stat type, and each plugin passes its own id. The columns
 * placed in setValues must line up with the header labels named by getHeaderValuesId, and player
 * details are filled by the shared StatsPluginsBase.initItem.
 */
package ru.pelrorex.ui.builders.tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.ui.builders.tournament.TournamentStatsBuilder.Plugin;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.tournament.HockeyTournamentStatPlayerItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.Mapper;

public final class HockeyStatsPlugins extends StatsPluginsBase {

    public static Plugin SCORER = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903204;
        }

        @Override public int getHeaderValuesId() {
            return 2131558442;
        }

        @Override public int getLegendArrayId() {
            return 2131558436;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            // The array is read once into a local, so the emptiness test and the loop see the same
            // value.
            TournamentStat.Scorer[] scorer = table.getScorers();
            if (CollectionUtils.isEmpty(scorer)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Scorer player : scorer) {
                    HockeyTournamentStatPlayerItem item = HockeyStatsPlugins.newPlayer(player, 2130903210);
                    // Three columns: matches and goals always print, zero included, while goal
                    // passes go through Mapper.toNullIfZero; for 10 matches, 4 goals and 0 passes,
                    // the first two read "10" and "4".
                    item.setValues(new String[]{String.valueOf(player.getMatches()), String.valueOf(player.getGoals()), Mapper.toNullIfZero(player.getGoalPasses())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin UTILITY = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903206;
        }

        @Override public int getHeaderValuesId() {
            return 2131558444;
        }

        @Override public int getLegendArrayId() {
            return 2131558438;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            TournamentStat.Utility[] utility = table.getUtility();
            if (CollectionUtils.isEmpty(utility)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Utility player : utility) {
                    HockeyTournamentStatPlayerItem item = HockeyStatsPlugins.newPlayer(player, 2130903212);
                    // A single column holds the plus-minus value, so the utility header names one
                    // column.
                    item.setValues(new String[]{Mapper.toNullIfZero(player.getPlusminus())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin VIOLATION = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903207;
        }

        @Override public int getHeaderValuesId() {
            return 2131558445;
        }

        @Override public int getLegendArrayId() {
            return 2131558439;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            TournamentStat.Foul[] fouls = table.getFouls();
            if (CollectionUtils.isEmpty(fouls)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Foul foul : fouls) {
                    HockeyTournamentStatPlayerItem item = HockeyStatsPlugins.newPlayer(foul, 2130903213);
                    // Average penalty time comes from the model as a string and is shown as is,
                    // after the match count.
                    item.setValues(new String[]{Mapper.toNullIfZero(foul.getMatches()), foul.getAvgShtrafTime()});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin TIME = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903205;
        }

        @Override public int getHeaderValuesId() {
            return 2131558443;
        }

        @Override public int getLegendArrayId() {
            return 2131558437;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            TournamentStat.Time[] times = table.getTime();
            if (CollectionUtils.isEmpty(times)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Time time : times) {
                    HockeyTournamentStatPlayerItem item = HockeyStatsPlugins.newPlayer(time, 2130903211);
                    // As in VIOLATION, the second column is an already formatted string, here the
                    // average minutes played.
                    item.setValues(new String[]{Mapper.toNullIfZero(time.getMatches()), time.getAvgMinutesPlayed()});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin WHITEWASH = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903208;
        }

        @Override public int getHeaderValuesId() {
            return 2131558446;
        }

        @Override public int getLegendArrayId() {
            return 2131558440;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            TournamentStat.Whitewash[] whitewashs = table.getWhitewash();
            if (CollectionUtils.isEmpty(whitewashs)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Whitewash whitewash : whitewashs) {
                    // The unqualified newPlayer call resolves to this class's static method, just
                    // as HockeyStatsPlugins.newPlayer does in the other plugins.
                    HockeyTournamentStatPlayerItem item = newPlayer(whitewash, 2130903214);
                    // Both the match count and the whitewash matches pass through
                    // Mapper.toNullIfZero.
                    item.setValues(new String[]{Mapper.toNullIfZero(whitewash.getMatches()), Mapper.toNullIfZero(whitewash.getWhitewashMatch())});
                    items.add(item);
                }
            }
            return items;
        }
    };

    public static Plugin SAVE = new Plugin() {
        @Override public int getHeaderViewType() {
            return 2130903203;
        }

        @Override public int getHeaderValuesId() {
            return 2131558441;
        }

        @Override public int getLegendArrayId() {
            return 2131558435;
        }

        @Override public List<Item> buildPlayers(TournamentStat table) {
            List<Item> items;
            TournamentStat.Save[] saves = table.getSave();
            if (CollectionUtils.isEmpty(saves)) {
                items = Collections.emptyList();
            } else {
                items = new ArrayList<>();
                for (TournamentStat.Save save : saves) {
                    HockeyTournamentStatPlayerItem item = newPlayer(save, 2130903209);
                    // The goalkeeper save percentage is taken as a string from the model, with no
                    // conversion here.
                    item.setValues(new String[]{Mapper.toNullIfZero(save.getMatches()), save.getGkPreciseStrikesPercentHk()});
                    items.add(item);
                }
            }
            return items;
        }
    };

    /**
     * Accepts any TournamentStat.Base, so each hockey stat entry is passed in whole and its player
     * is read through base.getPlayer; rowRes goes straight to the HockeyTournamentStatPlayerItem
     * constructor.
     */
    static HockeyTournamentStatPlayerItem newPlayer(TournamentStat.Base base, int rowRes) {
        HockeyTournamentStatPlayerItem item = new HockeyTournamentStatPlayerItem(rowRes);
        initItem(item, base.getPlayer());
        return item;
    }

}
