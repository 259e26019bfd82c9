/*
 * Builds the flat list of items for a team statistics screen, leaving sport-specific choices to
 * subclasses through a Config and a set of abstract value hooks. build asks for the Config once,
 * then emits an outfield section and a goalkeeper section. Each section is a header, one row per
 * person and a total row, and a section is skipped when its array is empty. The list ends with a
 * two-part legend only if some section was added. The detailed flag picks both the Config and
 * whether each row uses the full or the short value hook.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.FlagExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamStat;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.utils.Mapper;

public abstract class TeamStatBuilder {

    protected final Resources res;
    private final LegendBuilder legendBuilder;

    public TeamStatBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    public List<Item> build(TeamStat stat, boolean detailed) {
        Config config = getConfig(detailed);
        List<Item> items = new ArrayList<>();
        // With no players and no goalkeepers the result is an empty list, with no legend either.
        if (stat.getPlayers().length > 0) {
            items.add(buildPlayerHeader(config));
            addPlayers(config, items, stat.getPlayers(), detailed);
            items.add(buildPlayerTotal(config, stat.getPlayersStat(), detailed));
        }
        if (stat.getGoalkeepers().length > 0) {
            items.add(buildGoalkeeperHeader(config));
            addGoalkeepers(config, items, stat.getGoalkeepers(), detailed);
            items.add(buildGoalkeeperTotal(config, stat.getGoalkeepersStat(), detailed));
        }
        if (!items.isEmpty()) {
            items.add(buildLegend(config));
        }
        return items;
    }

    private void addPlayers(Config config, List<Item> items, TeamStat.Player[] players, boolean detailed) {
        for (int i = 0; i < players.length; i++) {
            TeamStat.Player player = players[i];
            TeamStatPlayerItem item = new TeamStatPlayerItem(config.playerViewType);
            item.setTagId(player.getTagId());
            item.setName(player.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
            // Short player values come back as ints and are turned into strings here by
            // Mapper.toNullIfZero, while the full hook already returns strings.
            item.setValues(detailed ? getFullStat(player) : Mapper.toNullIfZero(getShortStat(player)));
            // The index is zero-based, so the second, fourth and later even-numbered rows are
            // marked odd, and the count restarts in each section.
            item.setOdd(i % 2 == 1);
            items.add(item);
        }
    }

    private void addGoalkeepers(Config config, List<Item> items, TeamStat.Goalkeeper[] goalkeepers, boolean detailed) {
        for (int i = 0; i < goalkeepers.length; i++) {
            TeamStat.Goalkeeper goalkeeper = goalkeepers[i];
            TeamStatPlayerItem item = new TeamStatPlayerItem(config.goalkeeperViewType);
            item.setTagId(goalkeeper.getTagId());
            item.setName(goalkeeper.getName().trim());
            item.setNumber(Mapper.toDashIfNonPositive(goalkeeper.getNumber()));
            item.setFlagIds(FlagExtensions.toFlagIds(goalkeeper.getFlags()));
            // Both goalkeeper hooks already return strings, so no conversion is applied here.
            item.setValues(detailed ? getFullStat(goalkeeper) : getShortStat(goalkeeper));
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
     * Column titles come straight from the string-array resource, so their count sets how many
     * values each row of the section is expected to supply.
     */
    private Item buildHeader(int type, int titleId, int columnsId) {
        TeamStatSectionItem item = new TeamStatSectionItem(type);
        item.setTitle(res.getString(titleId));
        item.setValues(res.getStringArray(columnsId));
        return item;
    }

    private Item buildPlayerTotal(Config config, TeamStat.PlayersStat stat, boolean detailed) {
        // The short total goes through Mapper.toStr rather than toNullIfZero, and unlike the
        // goalkeeper total its nulls are not replaced with "0".
        String[] total = detailed ? getFullStat(stat) : Mapper.toStr(getShortStat(stat));
        return buildTotal(config.playerSectionViewType, total);
    }

    private Item buildGoalkeeperTotal(Config config, TeamStat.GoalkeepersStat stat, boolean detailed) {
        String[] total = detailed ? getFullStat(stat) : getShortStat(stat);
        // Fills nulls with "0" in place on the array the hook returned, so the return value is not
        // needed. Cells holding other text, such as a single space, are left as they are.
        toZeroIfNull(total);
        return buildTotal(config.goalkeeperSectionViewType, total);
    }

    private Item buildTotal(int viewType, String[] values) {
        TeamStatSectionItem item = new TeamStatSectionItem(viewType, true);
        item.setTitle(res.getString(R.string.column_total));
        item.setValues(values);
        return item;
    }

    private Item buildLegend(Config config) {
        // Each legend part is built from its resource id with a newline as separator. The legend
        // item's view type is the same for every sport.
        CharSequence part1 = legendBuilder.build(config.legendPart1Id, "\n");
        CharSequence part2 = legendBuilder.build(config.legendPart2Id, "\n");
        return new LegacyLegendItem(LegacyLegendItem.VIEW_TYPE_TEAM_STAT_PLAYER, new CharSequence[]{part1, part2});
    }

    /**
     * Mutates the given array and returns that same array, and an empty array comes back
     * unchanged.
     */
    private static String[] toZeroIfNull(String[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = values[i] == null ? "0" : values[i];
        }
        return values;
    }

    /**
     * The abstract hooks come in pairs, one for a single person and one for the team total. Each
     * returned array must follow the column order of the matching resource in the Config.
     */
    protected abstract Config getConfig(boolean detailed);

    protected abstract int[] getShortStat(TeamStat.PlayersStat stat);

    protected abstract String[] getFullStat(TeamStat.PlayersStat stat);

    protected abstract String[] getShortStat(TeamStat.GoalkeepersStat stat);

    protected abstract String[] getFullStat(TeamStat.GoalkeepersStat stat);

    protected abstract String[] getShortStat(TeamStat.Goalkeeper stat);

    protected abstract String[] getFullStat(TeamStat.Goalkeeper stat);

    protected abstract String[] getFullStat(TeamStat.Player stat);

    /**
     * Immutable set of the four view types and four resource ids that one layout needs, chosen per
     * build call by getConfig.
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

        public Config(int playerSectionViewType, int playerViewType, int goalkeeperSectionViewType, int goalkeeperViewType, int playerColumnsId, int goalkeeperColumnsId, int legendPart1Id, int legendPart2Id) {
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
