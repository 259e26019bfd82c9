package ru.pelrorex.modules.match.ui.items;

import androidx.annotation.NonNull;

/**
 * An entry of a header spinner (a season or a tournament): its id and its title. Two entries with
 * the same id are the same entry.
 */
public class HeaderSpinnerItem {

    private final long id;
    private final String name;

    public HeaderSpinnerItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeaderSpinnerItem && ((HeaderSpinnerItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @NonNull
    @Override
    public String toString() {
        return name != null ? name : "";
    }
}
