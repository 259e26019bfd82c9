/*
 * Turns one tournament into a group row with its name, its flag ids from FlagExtensions and its
 * id; both stats tasks use it.
 */
package ru.pelrorex.task.stats;

import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.ui.items.stats.GroupItem;

class TaskHelper {
    public static GroupItem buildGroup(Tournament tournament) {
        GroupItem item = new GroupItem(tournament.getName(), FlagExtensions.toFlagIds(tournament.getFlags()));
        item.setId(tournament.getId());

        return item;
    }
}
