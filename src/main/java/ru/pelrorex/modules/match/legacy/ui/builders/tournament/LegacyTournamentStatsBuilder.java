/*
 * Assembles one stats section as a flat item list: a TournamentStatSectionItem header whose view
 * type and texts come from the plugin, then the plugin's player rows, then a legend item.
 * Resources and LegendBuilder are injected and only read here, and the plugin is passed per call,
 * so one instance serves every section of either sport.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;
import ru.pelrorex.modules.match.legacy.ui.builders.LegendBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatSectionItem;

@Deprecated
public class LegacyTournamentStatsBuilder {

    /**
     * Contract each sport section implements: a header view type, two array resource ids (header
     * texts and legend), and the rows built from the stat.
     */
    public interface Plugin {

        int getHeaderViewType();

        int getHeaderValuesId();

        int getLegendArrayId();

        List<Item> buildPlayers(LegacyTournamentStat tournamentStat);

    }

    private final LegendBuilder legendBuilder;
    private final Resources res;

    @Inject
    public LegacyTournamentStatsBuilder(LegendBuilder legendBuilder, Resources res) {
        this.legendBuilder = legendBuilder;
        this.res = res;
    }

    /**
     * The result always holds at least two items, header first and legend last, even when
     * buildPlayers returns an empty list.
     */
    public List<Item> build(Plugin plugin, LegacyTournamentStat tournamentStat) {
        List<Item> items = new ArrayList<>();
        items.add(buildHeader(plugin));
        items.addAll(plugin.buildPlayers(tournamentStat));
        items.add(buildLegend(plugin));
        return items;
    }

    private Item buildHeader(Plugin builder) {
        TableItem item = new TournamentStatSectionItem(builder.getHeaderViewType());
        // Resources.getStringArray throws NotFoundException if the plugin's id does not name a
        // string array.
        item.setValues(res.getStringArray(builder.getHeaderValuesId()));
        return item;
    }

    private Item buildLegend(Plugin builder) {
        CharSequence legend = legendBuilder.build(builder.getLegendArrayId());
        // The whole legend is one CharSequence wrapped in a single-element array.
        return new LegacyLegendItem(new CharSequence[] {legend});
    }

}
