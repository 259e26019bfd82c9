/*
 * An immutable list item with a country's gold, silver, bronze and total counts, all fixed by the
 * constructor. TeamMedalsHolder reads them through the getters.
 */
package ru.pelrorex.modules.olympics.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.olympics.R;

/**
 * A country's medal count at the head of its team screen.
 */
public class TeamMedalsItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_team_medals;

    private final int gold;
    private final int silver;
    private final int bronze;
    private final int total;

    /**
     * The total is stored as passed, not computed: TeamMedalsItem(1, 2, 3, 6) keeps 6 however the
     * three counts change elsewhere.
     */
    public TeamMedalsItem(int gold, int silver, int bronze, int total) {
        this.gold = gold;
        this.silver = silver;
        this.bronze = bronze;
        this.total = total;
    }

    public int getGold() {
        return gold;
    }

    public int getSilver() {
        return silver;
    }

    public int getBronze() {
        return bronze;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
