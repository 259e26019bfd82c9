/*
 * Turns a tournament table into list items, one TourTeamItem per command, kept in table order.
 * Each command's single flag id is turned into flag resource ids through the injected FlagHelper.
 */
package ru.pelrorex.modules.tour.ui.util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.tour.api.model.TournamentTable;
import ru.pelrorex.modules.tour.ui.item.TourTeamItem;

public class TourTeamsBuilder {
    private final FlagHelper flagHelper;

    @Inject
    public TourTeamsBuilder(FlagHelper flagHelper) {
        this.flagHelper = flagHelper;
    }

    /**
     * Returns a new list on every call; a table with no commands gives an empty list.
     */
    public List<Item> build(TournamentTable table) {
        List<Item> items = new ArrayList<>();
        for (TournamentTable.Command command : table.getCommands()) {
            items.add(buildTeamItem(command));
        }
        return items;
    }

    private TourTeamItem buildTeamItem(TournamentTable.Command command) {
        // The Flag is built only to carry the command's flag id, so its other two fields are empty
        // strings.
        return new TourTeamItem(command.getId(),
                command.getName(),
                flagHelper.toFlagIds(new Flag(command.getFlagId(), "", "")),
                command.getLogo(),
                command.getTagId());
    }
}
