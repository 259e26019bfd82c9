/*
 * Turns a player's career into list items: a header row, one row per season, a totals row and a
 * legend. A subclass supplies two Plugin strategies, one for goalkeepers and one for other
 * players. The chosen plugin decides the view types, the column titles, the legend array and how a
 * stat becomes display strings. The full flag is passed to every plugin call, so the header, rows
 * and legend all use the same long or short variant.
 */
package ru.pelrorex.modules.match.ui.builders.player;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.modules.utils.CollectionUtils;

public abstract class PlayerCareerBuilder {

    private final Resources res;
    private final LegendBuilder legendBuilder;

    public PlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * Rows must come in this order: header, seasons in array order, total, legend. For example,
     * three seasons yield six items, with the seasons at indexes 1 to 3 and the total at index 4.
     */
    public List<Item> build(PlayerCareer career, boolean isGoalkeeper, boolean full) {
        Plugin plugin = isGoalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();
        PlayerCareer.SeasonStat[] stat = career.getSeasons();

        // When CollectionUtils reports no seasons, no header, total or legend is produced.
        // Collections.emptyList() is immutable, so callers must not add to the result.
        if (!CollectionUtils.isEmpty(stat)) {
            List<Item> items = new ArrayList<>();
            items.add(buildHeader(plugin, full));

            for (int i = 0; i < stat.length; i++) {
                items.add(buildSeason(plugin, stat[i], full));
            }

            items.add(buildTotal(plugin, career.getPlayersAllStat(), full));
            items.add(buildLegend(plugin, full));
            return items;
        } else {
            return Collections.emptyList();
        }
    }

    private Item buildHeader(Plugin plugin, boolean full) {
        // The boolean is false here and true in buildTotal; apart from title and values, it is the
        // only thing that tells the two section rows apart.
        PlayerCareerSectionItem item = new PlayerCareerSectionItem(plugin.getSectionViewType(), false);
        item.setTitle(res.getString(R.string.season));
        // Column titles come from a string-array resource picked by the same plugin and full flag
        // that shape each row's values through buildStat.
        item.setValues(res.getStringArray(plugin.getSectionColumnsId(full)));
        return item;
    }

    private Item buildSeason(Plugin plugin, PlayerCareer.SeasonStat season, boolean full) {
        PlayerCareerSeasonItem item = new PlayerCareerSeasonItem(plugin.getSeasonViewType());
        item.setSeasonName(season.getName());
        item.setTeamTagId(season.getTeamTagId());
        item.setTeamName(season.getTeamName());
        // A SeasonStat is accepted where buildStat expects a PlayersStat, so season rows and the
        // total row are formatted by the same plugin method.
        item.setValues(plugin.buildStat(season, full));

        // The season's flag id is mapped through Countries to a drawable resource, and that
        // drawable is loaded separately for every season row.
        int flagResId = Countries.get(season.getFlagId()).flagResId;
        item.setFlag(res.getDrawable(flagResId));
        return item;
    }

    private Item buildTotal(Plugin plugin, PlayerCareer.PlayersStat stat, boolean full) {
        PlayerCareerSectionItem item = new PlayerCareerSectionItem(plugin.getSectionViewType(), true);
        item.setTitle(res.getString(R.string.column_total));
        item.setValues(plugin.buildStat(stat, full));
        return item;
    }

    private Item buildLegend(Plugin plugin, boolean full) {
        int legendId = plugin.getLegendArrayId(full);
        // LegendBuilder turns the whole legend array into one CharSequence, which is wrapped in a
        // single-element array for the item.
        return new LegendItem(LegendItem.VIEW_TYPE, new CharSequence[]{legendBuilder.build(legendId)});
    }

    protected abstract Plugin getPlayerPlugin();
    protected abstract Plugin getGoalkeeperPlugin();

    /**
     * Strategy that keeps the columns, view types and value formatting consistent for one kind of
     * player.
     */
    public static interface Plugin {
        int getSectionViewType();
        int getSeasonViewType();
        int getLegendArrayId(boolean full);
        int getSectionColumnsId(boolean full);
        String[] buildStat(PlayerCareer.PlayersStat stat, boolean full);
    }
}
