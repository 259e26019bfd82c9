/*
 * Tournament table row for one team, holding the team data, a place label fixed at construction
 * and the stats strings as passed in; rows with the same tag id are equal.
 */
package ru.pelrorex.modules.match.legacy.ui.items.table;

import java.util.Objects;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable;

public class TournamentTeamItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_tournament_row;

    public final TournamentTable.Command command;
    public final String number;
    public final String[] stats;

    public TournamentTeamItem(TournamentTable.Command command, boolean useConferencePlace, String[] stats) {
        this.command = command;
        // The conference place is used only when requested and positive; e.g. useConferencePlace
        // true with conference place 0 and place 7 gives "7", while conference place 3 gives "3".
        this.number = String.valueOf(useConferencePlace && command.getConferencePlace() > 0 ? command.getConferencePlace() : command.getPlace());
        this.stats = stats;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TournamentTeamItem item = (TournamentTeamItem) o;
        return command.getTagId() == item.command.getTagId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(command.getTagId());
    }
}
