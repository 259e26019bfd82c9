/*
 * Collects the data for two linked header spinners. The fill methods merge season-to-tournaments
 * maps into one ordered map, which is only ever added to, so repeated fill calls accumulate.
 * Chained setters record each spinner's selected item id, and setError records a failed load.
 */
package ru.pelrorex.modules.match.entities;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem;
import ru.pelrorex.modules.utils.DataSourceError;

/**
 * The two header spinners of a team tab: the seasons (left) each with its tournaments (right), the
 * selected item of each, or the error the load ended with.
 */
public class HeaderSpinnersData {

    /**
     * A LinkedHashMap keeps seasons in insertion order. If a season is put again, its tournament
     * list is replaced but the season keeps its first position.
     */
    private final LinkedHashMap<HeaderSpinnerItem, List<HeaderSpinnerItem>> spinnersItemsMap = new LinkedHashMap<>();
    /**
     * Stays 0 until it is set, so 0 means no selection was recorded.
     */
    private long firstSpinnerSelectedItemId;
    private long secondSpinnerSelectedItemId;
    private DataSourceError error;

    /** Adds the seasons of each map, in order. */
    public HeaderSpinnersData fill(List<? extends Map<HeaderSpinnerItem, ? extends List<HeaderSpinnerItem>>> data) {
        // Maps are merged in list order, so for a season that appears in two maps, the later map's
        // tournaments win. An empty list adds nothing.
        for (Map<HeaderSpinnerItem, ? extends List<HeaderSpinnerItem>> map : data) {
            spinnersItemsMap.putAll(map);
        }
        return this;
    }

    public HeaderSpinnersData fill(Map<HeaderSpinnerItem, ? extends List<HeaderSpinnerItem>> data) {
        spinnersItemsMap.putAll(data);
        return this;
    }

    public boolean hasItems() {
        return !spinnersItemsMap.isEmpty();
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller change this object.
     */
    public LinkedHashMap<HeaderSpinnerItem, List<HeaderSpinnerItem>> getSpinnersItemsMap() {
        return spinnersItemsMap;
    }

    public long getFirstSpinnerSelectedItemId() {
        return firstSpinnerSelectedItemId;
    }

    /**
     * Returns this so the selections can be chained after fill.
     */
    public HeaderSpinnersData setFirstSpinnerSelectedItemId(long id) {
        firstSpinnerSelectedItemId = id;
        return this;
    }

    public long getSecondSpinnerSelectedItemId() {
        return secondSpinnerSelectedItemId;
    }

    public HeaderSpinnersData setSecondSpinnerSelectedItemId(long id) {
        secondSpinnerSelectedItemId = id;
        return this;
    }

    public DataSourceError getError() {
        return error;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setError(DataSourceError error) {
        this.error = error;
    }
}
