/*
 * Assembles one stat table for a list view from a Plugin and a TournamentStat: a section header
 * item, then the plugin's player rows, then a legend item. The header labels come from Resources
 * by the plugin's string array id, and the legend text comes from LegendBuilder by its legend
 * array id.
 */
package ru.pelrorex.ui.builders.tournament;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.ui.builders.LegendBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.tournament.TournamentStatSectionItem;

public class TournamentStatsBuilder {
    /**
     * Contract for one sport table: a header view type, a string array id for header labels, a
     * legend array id, and the rows built from the stats.
     */
    public interface Plugin {
        int getHeaderViewType();

        int getHeaderValuesId();

        int getLegendArrayId();

        List<Item> buildPlayers(TournamentStat table);
    }

    private final LegendBuilder legendBuilder;
    private final Resources res;

    @Inject public TournamentStatsBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    public List<Item> build(Plugin plugin, TournamentStat table) {
        // The order is fixed as header, rows, legend; with no rows the list holds just the header
        // and the legend, two items.
        List<Item> result = new ArrayList<>();
        result.add(buildHeader(plugin));
        result.addAll(plugin.buildPlayers(table));
        result.add(buildLegend(plugin));

        return result;
    }

    private Item buildHeader(Plugin plugin) {
        TournamentStatSectionItem item = new TournamentStatSectionItem(plugin.getHeaderViewType());
        item.setValues(res.getStringArray(plugin.getHeaderValuesId()));
        return item;
    }

    private Item buildLegend(Plugin plugin) {
        CharSequence legend = legendBuilder.build(plugin.getLegendArrayId());
        // The single legend text is wrapped in a one-element array for LegendItem.
        return new LegendItem(new CharSequence[]{legend});
    }
}
