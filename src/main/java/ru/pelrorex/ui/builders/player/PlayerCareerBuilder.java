/*
 * Turns a PlayerCareer into the list of items for a career table: a header row, one row per
 * season, a totals row and a legend. Subclasses supply one Plugin for field players and one for
 * goalkeepers. build picks one by the goalkeeper flag, and every row builder asks that same plugin
 * for view types, column and legend array ids and row values, passing full through. Resources
 * supplies the titles, the column names and the flag drawables.
 */
package ru.pelrorex.ui.builders.player;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.util.CollectionUtils;

public abstract class PlayerCareerBuilder {

    private final Resources res;
    private final LegendBuilder legendBuilder;

    public PlayerCareerBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    public List<Item> build(PlayerCareer career, boolean goalkeeper, boolean full) {
        Plugin plugin = goalkeeper ? getGoalkeeperPlugin() : getPlayerPlugin();
        PlayerCareer.SeasonStat[] seasons = career.getSeasons();
        // With no seasons the whole table is skipped, header, totals and legend included, even if
        // getPlayersAllStat holds data.
        if (CollectionUtils.isEmpty(seasons)) {
            return Collections.emptyList();
        }

        List<Item> items = new ArrayList<>();

        // The result holds seasons.length + 3 items in a fixed order. For example, two seasons
        // give header, season, season, total, legend.
        items.add(buildHeader(plugin, full));
        for (int i = 0; i < seasons.length; i++) {
            items.add(buildSeason(plugin, seasons[i], full));
        }
        items.add(buildTotal(plugin, career.getPlayersAllStat(), full));
        items.add(buildLegend(plugin, full));
        return items;
    }

    private Item buildHeader(Plugin plugin, boolean full) {
        // The header and totals rows share the section view type. The boolean tells them apart:
        // false here, true in buildTotal.
        PlayerCareerSectionItem item = new PlayerCareerSectionItem(plugin.getSectionViewType(), false);
        item.setTitle(res.getString(2131165942));
        // The header shows names from the plugin's string array, while season and totals rows show
        // buildStat values. The two line up by position.
        item.setValues(res.getStringArray(plugin.getSectionColumnsId(full)));
        return item;
    }

    private Item buildSeason(Plugin plugin, PlayerCareer.SeasonStat stat, boolean full) {
        PlayerCareerSeasonItem item = new PlayerCareerSeasonItem(plugin.getSeasonViewType());
        item.setSeasonName(stat.getName());
        item.setTeamTagId(stat.getTeamTagId());
        item.setTeamName(stat.getTeamName());
        item.setValues(plugin.buildStat(stat, full));

        // The flag id is looked up in Countries to get a drawable resource id, which is then
        // loaded from Resources.
        int flag = Countries.get(stat.getFlagId()).flagResId;
        item.setFlag(res.getDrawable(flag));
        return item;
    }

    private Item buildTotal(Plugin plugin, PlayerCareer.PlayersStat stat, boolean full) {
        PlayerCareerSectionItem item = new PlayerCareerSectionItem(plugin.getSectionViewType(), true);
        item.setTitle(res.getString(2131165369));
        item.setValues(plugin.buildStat(stat, full));
        return item;
    }

    private Item buildLegend(Plugin plugin, boolean full) {
        int legendResId = plugin.getLegendArrayId(full);
        // The legend is one entry, which LegendBuilder builds from the plugin's legend array id
        // for the current mode.
        return new LegendItem(2130903248, new CharSequence[] {legendBuilder.build(legendResId)});
    }

    protected abstract Plugin getPlayerPlugin();

    protected abstract Plugin getGoalkeeperPlugin();

    /**
     * Strategy for each sport. One table passes the same full flag to getSectionColumnsId,
     * getLegendArrayId and buildStat, so the headers, values and legend all describe the same
     * columns.
     */
    public interface Plugin {

        int getSectionViewType();
        int getSeasonViewType();

        int getSectionColumnsId(boolean full);
        int getLegendArrayId(boolean full);

        String[] buildStat(PlayerCareer.PlayersStat stat, boolean full);
    }
}
