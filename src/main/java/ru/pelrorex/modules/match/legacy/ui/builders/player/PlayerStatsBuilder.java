/*
 * Turns a player's per-match statistics into an ordered list of table rows: a header row of column
 * titles, one row per match, a total row and a legend row. Subclasses supply two Plugin
 * implementations, one for goalkeepers and one for other players, and build picks one of them per
 * call. The chosen plugin decides the view types, which string-array resources hold the column
 * titles and the legend, and how match and total values are formatted. The isFull flag is passed
 * unchanged into every plugin call. The protected static helpers buildScore and concat are
 * available to subclass plugins for composing their value arrays.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.player;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatSectionItem;

public abstract class PlayerStatsBuilder {

    /**
     * Header and total rows share getSectionViewType, and each match row uses getMatchViewType;
     * every method that takes isFull may return a different column set for each value of the flag.
     */
    public interface Plugin {
        int getSectionColumnsId(boolean isFull);

        int getLegendArrayId(boolean isFull);

        int getSectionViewType();

        int getMatchViewType();

        CharSequence[] buildTotal(PlayerStat.Stat stat, boolean isFull);

        CharSequence[] buildMatch(PlayerStat.Match match, boolean isFull);
    }

    protected abstract Plugin getPlayerPlugin();

    protected abstract Plugin getGoalkeeperPlugin();

    protected final Context context;
    protected final Resources res;
    private final LegendBuilder legendBuilder;

    public PlayerStatsBuilder(Context context, Resources res, LegendBuilder legendBuilder) {
        this.context = context;
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * Rows always come out in this order: header, matches in array order, total, legend. With zero
     * matches the list still holds three rows. One DateFormat, taken from the context's locale and
     * user settings, is created once and reused for every match date.
     */
    public List<Item> build(PlayerStat stat, boolean isGoalkeeper, boolean isFull) {
        Plugin plugin =  isGoalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();

        PlayerStat.Match[] matches = stat.getMatches();

        List<Item> items = new ArrayList<>(matches.length + 2);

        items.add(buildHeader(plugin, isFull));

        java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);

        for (int i = 0; i < matches.length; i++) {
            items.add(buildMatch(plugin, matches[i], df, isFull));
        }

        items.add(buildTotal(plugin, stat.getStat(), isFull));

        items.add(buildLegend(plugin, isFull));

        return items;
    }

    private Item buildHeader(Plugin plugin, boolean isFull) {
        // The false flag marks this section row as the header; buildTotal builds the same item
        // type with true.
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), false);

        item.setTitle(res.getString(R.string.match));
        item.setValues(res.getStringArray(plugin.getSectionColumnsId(isFull)));

        return item;
    }

    private Item buildLegend(Plugin plugin, boolean isFull) {
        int legendArrayId = plugin.getLegendArrayId(isFull);

        // LegendBuilder turns the plugin's string-array resource into a single CharSequence, which
        // becomes the only value of the legend item.
        CharSequence legend = legendBuilder.build(legendArrayId);

        return new LegacyLegendItem(LegacyLegendItem.VIEW_TYPE, new CharSequence[]{legend});
    }

    private Item buildMatch(Plugin plugin, PlayerStat.Match match, DateFormat df, boolean isFull) {
        PlayerStatMatchItem item = new PlayerStatMatchItem(plugin.getMatchViewType());

        // match.getDate() is in seconds and Date expects milliseconds, so it is scaled up; for
        // example 60 becomes 60000.
        Date date = new Date(match.getDate() * DateUtils.SECOND_IN_MILLIS);

        item.setMatchId(match.getId());
        item.setDate(df.format(date));
        item.setTeams(formatTeams(match));
        item.setValues(plugin.buildMatch(match, isFull));

        return item;
    }

    /**
     * Joins the two goal counts with a spaced colon; goals of 2 and 1 give "2 : 1".
     */
    protected static String buildScore(PlayerStat.Match match) {
        return match.getFirstTeamGoal() + " : " + match.getSecondTeamGoal();
    }

    private Item buildTotal(Plugin plugin, PlayerStat.Stat stat, boolean isFull) {
        PlayerStatSectionItem item = new PlayerStatSectionItem(plugin.getSectionViewType(), true);

        item.setTitle(res.getString(R.string.column_total));
        item.setValues(plugin.buildTotal(stat, isFull));

        return item;
    }

    /**
     * Prepends one value to an array; concat("A", {"B", "C"}) gives {"A", "B", "C"}, and an empty
     * array gives {"A"}.
     */
    protected static String[] concat(String v1, String[] values) {
        String[] newValues = new String[values.length + 1];
        newValues[0] = v1;
        System.arraycopy(values, 0, newValues, 1, values.length);
        return newValues;
    }

    /**
     * Team names "A" and "B" give "A - B".
     */
    private static String formatTeams(PlayerStat.Match match) {
        return match.getFirstTeamName() + " - " + match.getSecondTeamName();
    }
}
