/*
 * Turns a PlayerStat into the list of items for a per-match statistics table: a header row, one
 * row per match, a totals row and a legend. Subclasses supply field-player and goalkeeper plugins;
 * build picks one, and each row builder asks it for view types, column names and cell values. The
 * Context supplies the date format and Resources the titles and column arrays. The buildScore and
 * concat helpers let sport plugins put a score cell ahead of their values.
 */
package ru.pelrorex.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.pelrorex.api.model.player.PlayerStat;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.ui.items.player.PlayerStatSectionItem;

public abstract class PlayerStatsBuilder {

    /**
     * Protected so subclass plugins can reach it; the football plugin, for example, builds card
     * marks with res.
     */
    protected final Context context;
    protected final Resources res;
    private final LegendBuilder legendBuilder;

    public PlayerStatsBuilder(Context context, Resources res, LegendBuilder legendBuilder) {
        this.context = context;
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    public List<Item> build(PlayerStat stat, boolean goalkeeper, boolean full) {
        // The same plugin is used for every row below, so the header, match rows, totals and
        // legend stay consistent.
        Plugin plugin = goalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();
        PlayerStat.Match[] matches = stat.getMatches();

        List<Item> items = new ArrayList<>(matches.length + 2);
        items.add(buildHeader(plugin, full));

        // The date format follows the device settings read through the Context. It is created once
        // and reused for every match row.
        DateFormat formater = android.text.format.DateFormat.getDateFormat(context);
        for (int i = 0; i < matches.length; i++) {
            items.add(buildMatch(plugin, matches[i], formater, full));
        }
        // There is no empty check, unlike in the career table, so with zero matches the header,
        // totals and legend still appear.
        items.add(buildTotal(plugin, stat.getStat(), full));
        items.add(buildLegend(plugin, full));
        return items;
    }

    private Item buildHeader(Plugin plugin, boolean full) {
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), false);
        // The header title differs from the career table's, while the totals title below uses the
        // same string id as the career table's totals row.
        item.setTitle(res.getString(2131165768));
        item.setValues(res.getStringArray(plugin.getSectionColumnsId(full)));
        return item;
    }

    private Item buildTotal(Plugin plugin, PlayerStat.Stat stat, boolean full) {
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), true);
        item.setTitle(res.getString(2131165369));
        item.setValues(plugin.buildTotal(stat, full));
        return item;
    }

    private Item buildMatch(Plugin plugin, PlayerStat.Match match, DateFormat dateFormat, boolean full) {
        PlayerStatMatchItem item = new PlayerStatMatchItem(plugin.getMatchViewType());
        // getDate is in seconds; casting to long before multiplying by 1000 avoids int overflow.
        // For example, 3,000,000 seconds becomes 3,000,000,000 milliseconds, which is above the
        // int maximum.
        Date date = new Date((long) match.getDate() * 1000L);
        item.setMatchId(match.getId());
        item.setDate(dateFormat.format(date));
        item.setTeams(formatTeams(match));
        item.setValues(plugin.buildMatch(match, full));
        return item;
    }

    private Item buildLegend(Plugin plugin, boolean full) {
        int legendResId = plugin.getLegendArrayId(full);
        return new LegendItem(2130903248, new CharSequence[] {legendBuilder.build(legendResId)});
    }

    private static String formatTeams(PlayerStat.Match match) {
        // String concatenation turns a null team name into the text "null".
        return match.getFirstTeamName() + " - " + match.getSecondTeamName();
    }

    protected static String buildScore(PlayerStat.Match match) {
        // Produces text such as "3 : 1" from the first and second team's goals.
        return match.getFirstTeamGoal() + " : " + match.getSecondTeamGoal();
    }

    protected static String[] concat(String prefix, String[] values) {
        // The result is one element longer than values, with the prefix at index 0 and the values
        // moved right by one. A null prefix gives a null first cell, as in the totals rows.
        String[] dst = new String[values.length + 1];
        dst[0] = prefix;
        System.arraycopy(values, 0, dst, 1, values.length);
        return dst;
    }

    protected abstract Plugin getPlayerPlugin();

    protected abstract Plugin getGoalkeeperPlugin();

    /**
     * Strategy for each sport. buildMatch and buildTotal return cells that line up with the column
     * array from getSectionColumnsId for the same full flag.
     */
    public interface Plugin {

        int getSectionViewType();
        int getMatchViewType();

        int getSectionColumnsId(boolean full);
        int getLegendArrayId(boolean full);

        CharSequence[] buildMatch(PlayerStat.Match match, boolean full);
        CharSequence[] buildTotal(PlayerStat.Stat stat, boolean full);
    }
}
