/*
 * Header row for a standings table, with the layout chosen by the view type given at construction
 * and an optional group name set afterwards. Unlike TableItem, its equals and hashCode build on
 * Item's own implementations before adding view type and group name.
 */
package ru.pelrorex.modules.match.ui.items.teamtable;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TableTournamentHeaderItem extends Item {
    /**
     * Layout resource ids used directly as view types for the three header variants.
     */
    public static final int VIEW_TYPE_HEADER_SIMPLE = R.layout.item_table_header;
    public static final int VIEW_TYPE_HEADER = R.layout.item_table_header_groups;
    public static final int VIEW_TYPE_HEADER_KHL_NHL = R.layout.item_match_tournament_section_khl_nhl;

    private int viewType;

    /**
     * Null until setGroupName is called; two null names compare equal, and a null name hashes as
     * 43.
     */
    private String groupName;

    public TableTournamentHeaderItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @NonNull
    @Override
    public String toString() {
        return "TableTournamentHeaderItem(viewType=" + this.getViewType() + ", groupName=" + this.getGroupName() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TableTournamentHeaderItem)) return false;
        final TableTournamentHeaderItem other = (TableTournamentHeaderItem) o;
        if (!super.equals(o)) return false;
        if (this.getViewType() != other.getViewType()) return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds from Item's hash instead of 1, so the result depends on whatever Item.hashCode
        // returns.
        int result = super.hashCode();
        result = result * 59 + this.getViewType();
        final Object $groupName = this.getGroupName();
        result = result * 59 + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }
}
