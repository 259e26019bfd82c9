/*
 * Assembles the flat item list for a tournament statistics RecyclerView: a section header, then
 * the player rows, then a legend. The Plugin supplies the header view type and the string-array
 * resources for the header values and the legend, and it builds the player rows itself, so one
 * builder can serve different stat tables.
 */
package ru.pelrorex.modules.match.ui.builders.tournament;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatSectionItem;

public class TournamentStatsBuilder {

    private final LegendBuilder legendBuilder;
    private final Resources res;

    @Inject
    public TournamentStatsBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    /**
     * Построить данные для RecyclerView
     *
     * @param plugin данные для построения
     * @param table данные для таблицы
     * @return сформированные данные
     */
    public List<Item> build(Plugin plugin, TournamentStat table) {
        // The order is fixed, with the header first, the plugin rows next and the legend last;
        // with no player rows the list still holds two items.
        List<Item> result = new ArrayList<>();
        result.add(buildHeader(plugin));
        result.addAll(plugin.buildPlayers(table));
        result.add(buildLegend(plugin));
        return result;
    }

    private Item buildHeader(Plugin plugin) {
        TournamentStatSectionItem item = new TournamentStatSectionItem(plugin.getHeaderViewType());
        // The header column labels come from the plugin's string-array resource id.
        item.setValues(res.getStringArray(plugin.getHeaderValuesId()));
        return item;
    }

    private Item buildLegend(Plugin plugin) {
        // LegendBuilder turns the plugin's array resource id into the legend text.
        CharSequence legend = legendBuilder.build(plugin.getLegendArrayId());
        return new LegendItem(legend);
    }

    /**
     * Плагин для построения данных
     */
    public interface Plugin {
        int getHeaderViewType();
        int getLegendArrayId();
        int getHeaderValuesId();
        List<Item> buildPlayers(TournamentStat table);
    }

}
