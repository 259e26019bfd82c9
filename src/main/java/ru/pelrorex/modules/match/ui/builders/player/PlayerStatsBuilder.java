/*
 * Builds the per-match statistics list for a player: a header row, one row per match with its date
 * and team names, a totals row and a legend. It follows the same plugin pattern as the career
 * builder, with a player plugin and a goalkeeper plugin from the subclass. Here the values are
 * CharSequences, and the Context is used to get the user's date format. Subclass plugins can use
 * buildScore and concat to shape their match values.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatSectionItem;

public abstract class PlayerStatsBuilder {
    protected final Context context;
    protected final Resources res;
    private final LegendBuilder legendBuilder;

    public PlayerStatsBuilder(Context context, Resources res, LegendBuilder legendBuilder) {
        this.context = context;
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * Unlike the career builder, there is no empty check here: zero matches still produce header,
     * total and legend. matches must not be null, because its length is read right away.
     */
    public List<Item> build(PlayerStat stat, boolean isGoalkeeper, boolean full) {
        Plugin plugin = isGoalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();
        PlayerStat.Match[] matches = stat.getMatches();

        List<Item> items = new ArrayList<>(matches.length + 2);
        items.add(buildHeader(plugin, full));

        // The date format is taken once from the device's date settings and reused for every match
        // row instead of being looked up per row.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        for (int i = 0; i < matches.length; i++) {
            items.add(buildMatch(plugin, matches[i], dateFormat, full));
        }

        items.add(buildTotal(plugin, stat.getStat(), full));
        items.add(buildLegend(plugin, full));
        return items;
    }

    private Item buildHeader(Plugin plugin, boolean full) {
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), false);
        item.setTitle(res.getString(R.string.match));
        item.setValues(res.getStringArray(plugin.getSectionColumnsId(full)));
        return item;
    }

    private Item buildTotal(Plugin plugin, PlayerStat.Stat stat, boolean full) {
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), true);
        item.setTitle(res.getString(R.string.column_total));
        item.setValues(plugin.buildTotal(stat, full));
        return item;
    }

    private Item buildMatch(Plugin plugin, PlayerStat.Match match, DateFormat dateFormat, boolean full) {
        PlayerStatMatchItem item = new PlayerStatMatchItem(plugin.getMatchViewType());
        // The match date is read as seconds since the epoch, while Date wants milliseconds. The
        // long literal makes the multiplication long, so a value like 1500000000 becomes
        // 1500000000000 without int overflow.
        Date date = new Date(match.getDate() * 1000L);
        item.setMatchId(match.getId());
        item.setDate(dateFormat.format(date));
        item.setTeams(formatTeams(match));
        item.setValues(plugin.buildMatch(match, full));
        return item;
    }

    private static String formatTeams(PlayerStat.Match match) {
        // Produces "First - Second" from the two team names, with no null handling of its own.
        return match.getFirstTeamName() + " - " + match.getSecondTeamName();
    }

    private Item buildLegend(Plugin plugin, boolean full) {
        int legendId = plugin.getLegendArrayId(full);
        return new LegendItem(LegendItem.VIEW_TYPE, new CharSequence[]{legendBuilder.build(legendId)});
    }

    protected static String buildScore(PlayerStat.Match match) {
        // Gives subclasses a score cell such as "2 : 1" from the two goal counts.
        return match.getFirstTeamGoal() + " : " + match.getSecondTeamGoal();
    }

    /**
     * Prepends one value to an array, for example concat("2 : 1", {"1", "0"}) gives {"2 : 1", "1",
     * "0"}. The input array is left unchanged.
     */
    protected static String[] concat(String s, String[] array) {
        String[] values = new String[array.length + 1];
        values[0] = s;
        System.arraycopy(array, 0, values, 1, array.length);
        return values;
    }

    protected abstract Plugin getPlayerPlugin();

    protected abstract Plugin getGoalkeeperPlugin();

    /**
     * Per-position strategy; buildTotal and buildMatch should return values lined up with the
     * columns from getSectionColumnsId for the same full flag.
     */
    public interface Plugin {
        int getSectionViewType();

        int getMatchViewType();

        int getLegendArrayId(boolean full);

        int getSectionColumnsId(boolean full);

        CharSequence[] buildTotal(PlayerStat.Stat stat, boolean full);

        CharSequence[] buildMatch(PlayerStat.Match match, boolean full);
    }
}
