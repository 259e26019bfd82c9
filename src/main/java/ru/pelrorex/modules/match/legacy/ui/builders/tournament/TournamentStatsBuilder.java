/*
 * Assembles a tournament statistics table as a list of items: a header row whose column titles
 * come from a string-array resource, then the player rows produced entirely by the supplied
 * Plugin, then a legend row. Unlike the player builder, the plugin is passed to each build call
 * rather than chosen internally, so one injected instance can serve different tournament tables.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatSectionItem;

public class TournamentStatsBuilder {

    public interface Plugin {
        int getHeaderViewType();

        int getHeaderValuesId();

        int getLegendArrayId();

        List<Item> buildPlayers(TournamentStat stat);
    }

    private final LegendBuilder legendBuilder;
    private final Resources res;

    @Inject
    public TournamentStatsBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    /**
     * The items are the header, then every item from buildPlayers in its own order, then the
     * legend. An empty player list yields just the header and the legend.
     */
    public List<Item> build(Plugin plugin, TournamentStat stat) {
        List<Item> items = new ArrayList<>();

        items.add(buildHeader(plugin));
        items.addAll(plugin.buildPlayers(stat));
        items.add(buildLegend(plugin));

        return items;
    }

    private Item buildLegend(Plugin plugin) {
        return new LegacyLegendItem(new CharSequence[]{legendBuilder.build(plugin.getLegendArrayId())});
    }

    private Item buildHeader(Plugin plugin) {
        TableItem item = new TournamentStatSectionItem(plugin.getHeaderViewType());

        item.setValues(res.getStringArray(plugin.getHeaderValuesId()));

        return item;
    }
}
