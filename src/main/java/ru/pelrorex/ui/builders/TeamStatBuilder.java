/*
 * Builds the rows of a team statistics table for a list view from a TeamStat. The build method
 * emits a field-player section and a goalkeeper section, each made of a header, one row per person
 * and a totals row, then a two-part legend if either section exists. Subclasses choose view types,
 * column and legend resources through getConfig and supply the per-person and total values in
 * short or full form.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.team.TeamStat;
import ru.pelrorex.api.model.team.TeamStat.Goalkeeper;
import ru.pelrorex.api.model.team.TeamStat.GoalkeepersStat;
import ru.pelrorex.api.model.team.TeamStat.Player;
import ru.pelrorex.api.model.team.TeamStat.PlayersStat;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.util.Mapper;

public abstract class TeamStatBuilder {
    private final LegendBuilder legendBuilder;

    /**
     * Used by buildHeader and buildTotal for titles and column names; subclasses can reach it too
     * since it is protected.
     */
    protected final Resources res;

    public TeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * Order for a team with 3 players and 2 goalkeepers: player header, 3 player rows, player
     * total, goalkeeper header, 2 goalkeeper rows, goalkeeper total, legend, giving 10 items. With
     * no players and no goalkeepers the list stays empty and no legend is added.
     */
    public List<Item> build(TeamStat stat, boolean full) {
        Config config = getConfig(full);
        List<Item> items = new ArrayList<>();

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

        if (!items.isEmpty()) {
            items.add(buildLegend(config));
        }

        return items;
    }

    private void addPlayers(Config config, List<Item> items, Player[] players, boolean full) {
        for (int i = 0; i < players.length; i++) {
            Player player = players[i];
            TeamStatPlayerItem item = new TeamStatPlayerItem(config.playerViewType);
            item.setTagId(player.getTagId());
            item.setName(player.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
            // Full mode uses the strings as returned; short mode passes the player's short values
            // through Mapper.toNullIfZero, unlike goalkeeper rows, whose short values are used
            // directly.
            item.setValues(full ? getFullStat(player) : Mapper.toNullIfZero(getShortStat(player)));
            // Marks rows at indices 1, 3, 5 and so on as odd, counted within each section, so the
            // alternation restarts after every header.
            item.setOdd(i % 2 == 1);
            items.add(item);
        }
    }

    private void addGoalkeepers(Config config, List<Item> items, Goalkeeper[] goalkeepers, boolean full) {
        for (int i = 0; i < goalkeepers.length; i++) {
            Goalkeeper goalkeeper = goalkeepers[i];
            TeamStatPlayerItem item = new TeamStatPlayerItem(config.goalkeeperViewType);
            item.setTagId(goalkeeper.getTagId());
            item.setName(goalkeeper.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(goalkeeper.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(goalkeeper.getFlags()));
            item.setValues(full ? getFullStat(goalkeeper) : getShortStat(goalkeeper));
            item.setOdd(i % 2 == 1);
            items.add(item);
        }
    }

    private Item buildPlayerHeader(Config config) {
        return buildHeader(config.playerSectionViewType, 2131165680, config.playerColumnsId);
    }

    private Item buildGoalkeeperHeader(Config config) {
        return buildHeader(config.goalkeeperSectionViewType, 2131165692, config.goalkeeperColumnsId);
    }

    private Item buildHeader(int viewType, int titleId, int valuesId) {
        TeamStatSectionItem item = new TeamStatSectionItem(viewType);
        item.setTitle(res.getString(titleId));
        item.setValues(res.getStringArray(valuesId));
        return item;
    }

    /**
     * Short player totals come as ints and are turned into strings with Mapper.toStr; full totals
     * are already strings.
     */
    private Item buildPlayerTotal(Config config, PlayersStat stat, boolean full) {
        String[] values = full ? getFullStat(stat) : Mapper.toStr(getShortStat(stat));
        return buildTotal(config.playerSectionViewType, values);
    }

    private Item buildGoalkeeperTotal(Config config, GoalkeepersStat stat, boolean full) {
        // Any null in the goalkeeper totals, short or full, is shown as "0".
        String[] values = toZeroIfNull(full ? getFullStat(stat) : getShortStat(stat));
        return buildTotal(config.goalkeeperSectionViewType, values);
    }

    private Item buildTotal(int viewType, String[] values) {
        TeamStatSectionItem item = new TeamStatSectionItem(viewType, true);
        item.setTitle(res.getString(2131165369));
        item.setValues(values);
        return item;
    }

    /**
     * Each legend part is built from its own resource id in the config, with a newline passed as
     * the separator.
     */
    private Item buildLegend(Config config) {
        CharSequence part1 = legendBuilder.build(config.legendPart1Id, "\n");
        CharSequence part2 = legendBuilder.build(config.legendPart2Id, "\n");

        return new LegendItem(2130903450, part1, part2);
    }

    /**
     * Replaces nulls in place and returns the same array, so the array produced by the subclass is
     * changed as well.
     */
    private static String[] toZeroIfNull(String[] a) {
        for (int i = 0; i < a.length; i++) {
            a[i] = a[i] == null ? "0" : a[i];
        }
        return a;
    }

    /**
     * Chooses the view types and resource ids for the short or full layout; build calls it once
     * per call.
     */
    protected abstract Config getConfig(boolean full);

    protected abstract int[] getShortStat(PlayersStat stat);

    protected abstract String[] getFullStat(PlayersStat stat);

    protected abstract String[] getShortStat(GoalkeepersStat stat);

    protected abstract String[] getFullStat(GoalkeepersStat stat);

    protected abstract String[] getFullStat(Player stat);

    protected abstract String[] getShortStat(Goalkeeper stat);

    protected abstract String[] getFullStat(Goalkeeper stat);

    /**
     * Holds per-layout settings: view types for the section and person rows of each kind, the
     * string-array ids for column titles, and the ids of the two legend parts.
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

        public Config(
                int playerSectionViewType, int playerViewType,
                int goalkeeperSectionViewType, int goalkeeperViewType,
                int playerColumnsId, int goalkeeperColumnsId,
                int legendPart1Id, int legendPart2Id) {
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
