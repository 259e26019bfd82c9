/*
 * Assembles a team statistics list: a field-player section and a goalkeeper section, each made of
 * a header row, one row per person and a totals row, followed by a two-part legend. Subclasses
 * choose view types, column titles and legend resources through a Config, and supply the stat
 * values, either full or short, for rows and totals. The same full flag picks both the config and
 * which stat method every row and total uses.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.team.TeamStat;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.match.util.FlagExtensions;
import ru.pelrorex.modules.utils.Mapper;

public abstract class TeamStatBuilder {
    protected final Resources res;
    private final LegendBuilder legendBuilder;

    public TeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    public List<Item> build(TeamStat stat, boolean full) {
        Config config = getConfig(full);
        List<Item> items = new ArrayList<>();

        // A section is left out entirely when its array is empty, so neither its header nor its
        // total appears.
        if (stat.getPlayers().length > 0) {
            items.add(buildPlayerHeader(config));
            addPlayers(config, items, stat.getPlayers(), full);
            items.add(buildPlayerTotal(config, stat.getPlayersStat(), full));
        }

        if (stat.getGoalkeepers().length > 0) {
            items.add(buildGoalkeeperHeader(config));
            addGoalkeepers(config, items, stat.getGoalkeepers(), full);
            items.add(buildGoalkeeperTotal(config, stat.getGoalkeepersStat(), full));
        }

        // The legend is added only when at least one section was added; with no players and no
        // goalkeepers the result is an empty list.
        if (!items.isEmpty()) {
            items.add(buildLegend(config));
        }

        return items;
    }

    private void addPlayers(Config config, List<Item> items, TeamStat.Player[] players, boolean full) {
        for (int i = 0; i < players.length; i++) {
            TeamStat.Player player = players[i];

            // Rows alternate by index within each section: the first row gets odd false, the
            // second true, and so on, starting over for goalkeepers.
            TeamStatPlayerItem item = new TeamStatPlayerItem(config.playerViewType);
            item.setTagId(player.getTagId());
            // Names are trimmed; a null name would throw here.
            item.setName(player.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
            // Only short player stats pass through Mapper.toNullIfZero; full stats are used as the
            // subclass returns them.
            item.setValues(full ? getFullStat(player) : Mapper.toNullIfZero(getShortStat(player)));
            item.setOdd(i % 2 == 1);

            items.add(item);
        }
    }

    private void addGoalkeepers(Config config, List<Item> items, TeamStat.Goalkeeper[] goalkeepers, boolean full) {
        for (int i = 0; i < goalkeepers.length; i++) {
            TeamStat.Goalkeeper goalkeeper = goalkeepers[i];

            TeamStatPlayerItem item = new TeamStatPlayerItem(config.goalkeeperViewType);
            item.setTagId(goalkeeper.getTagId());
            item.setName(goalkeeper.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(goalkeeper.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(goalkeeper.getFlags()));
            // Goalkeeper rows take the stat strings directly, in both modes.
            item.setValues(full ? getFullStat(goalkeeper) : getShortStat(goalkeeper));
            item.setOdd(i % 2 == 1);

            items.add(item);
        }
    }

    private Item buildPlayerHeader(Config config) {
        return buildHeader(config.playerSectionViewType, R.string.field_players, config.playerColumnsId);
    }

    private Item buildGoalkeeperHeader(Config config) {
        return buildHeader(config.goalkeeperSectionViewType, R.string.goalkeepers, config.goalkeeperColumnsId);
    }

    /**
     * Column titles come from the string array resource valuesId and are shown above the rows'
     * values.
     */
    private Item buildHeader(int viewType, int titleId, int valuesId) {
        TeamStatSectionItem item = new TeamStatSectionItem(viewType);
        item.setTitle(res.getString(titleId));
        item.setValues(res.getStringArray((valuesId)));
        return item;
    }

    private Item buildPlayerTotal(Config config, TeamStat.PlayersStat stat, boolean full) {
        // The short player total comes back as numbers and is converted with Mapper.toStr; the
        // full total is already strings.
        String[] values = full ? getFullStat(stat) : Mapper.toStr(getShortStat(stat));
        return buildTotal(config.playerSectionViewType, values);
    }

    private Item buildGoalkeeperTotal(Config config, TeamStat.GoalkeepersStat stat, boolean full) {
        String[] values = full ? getFullStat(stat) : getShortStat(stat);
        // Only goalkeeper totals have null entries replaced with "0".
        return buildTotal(config.goalkeeperSectionViewType, toZeroIfNull(values));
    }

    private Item buildTotal(int viewType, String[] values) {
        // The extra true argument separates this total row from the header, which is built with
        // the same view type but without it.
        TeamStatSectionItem item = new TeamStatSectionItem(viewType, true);
        item.setTitle(res.getString(R.string.column_total));
        item.setValues(values);
        return item;
    }

    private Item buildLegend(Config config) {
        // Both legend parts are built with "\n" as the separator argument.
        CharSequence part1 = legendBuilder.build(config.legendPart1Id, "\n");
        CharSequence part2 = legendBuilder.build(config.legendPart2Id, "\n");
        return new LegendItem(LegendItem.VIEW_TYPE_TEAM_STAT_PLAYER, part1, part2);
    }

    /**
     * Replaces nulls in place and returns the same array, so the caller's array changes too;
     * {null, "3"} becomes {"0", "3"}.
     */
    private static String[] toZeroIfNull(String[] array) {
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] == null ? "0" : array[i];
        }
        return array;
    }

    /**
     * Called once per build with the caller's full flag.
     */
    protected abstract Config getConfig(boolean full);

    protected abstract String[] getFullStat(TeamStat.Player player);

    protected abstract String[] getFullStat(TeamStat.Goalkeeper goalkeeper);

    protected abstract String[] getFullStat(TeamStat.PlayersStat stat);

    protected abstract String[] getFullStat(TeamStat.GoalkeepersStat stat);

    /**
     * Unlike the other stat methods, short player totals come back as numbers.
     */
    protected abstract int[] getShortStat(TeamStat.PlayersStat stat);

    protected abstract String[] getShortStat(TeamStat.Goalkeeper goalkeeper);

    protected abstract String[] getShortStat(TeamStat.GoalkeepersStat stat);

    /**
     * Holds the view types and resource ids for one layout; build only reads it.
     */
    static class Config {
        public final int playerSectionViewType;
        public final int playerViewType;
        public final int goalkeeperSectionViewType;
        public final int goalkeeperViewType;

        public final int playerColumnsId;
        public final int goalkeeperColumnsId;

        public final int legendPart1Id;
        public final int legendPart2Id;

        public Config(int playerSectionViewType,
                      int playerViewType,
                      int goalkeeperSectionViewType,
                      int goalkeeperViewType,
                      int playerColumnsId,
                      int goalkeeperColumnsId,
                      int legendPart1Id,
                      int legendPart2Id) {
            this.playerSectionViewType = playerSectionViewType;
            this.playerViewType = playerViewType;
            this.goalkeeperSectionViewType = goalkeeperSectionViewType;
            this.goalkeeperViewType = goalkeeperViewType;
            this.playerColumnsId = playerColumnsId;
            this.goalkeeperColumnsId = goalkeeperColumnsId;
            this.legendPart1Id = legendPart1Id;
            this.legendPart2Id = legendPart2Id;
        }
    }
}
