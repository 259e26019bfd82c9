/*
 * Turns one tournament into a GroupItem named after it, carrying its flag ids and the tournament's
 * own id. PopularItemsTask and StatsItemsTask both use it for tournaments that are listed as a
 * single item.
 */
package ru.pelrorex.modules.match.tasks.stats;

import ru.pelrorex.modules.match.entities.Tournament;
import ru.pelrorex.modules.match.ui.items.statistics.GroupItem;
import ru.pelrorex.modules.match.util.FlagExtensions;

class TaskHelper {
    /**
     * Unlike the country groups in StatsItemsTask, this item gets the tournament id and no
     * children.
     */
    public static GroupItem buildGroup(Tournament tournament) {
        GroupItem item = new GroupItem(tournament.getName(), FlagExtensions.toFlagIds(tournament.getFlags()));
        item.setId(tournament.getId());
        return item;
    }
}
