package ru.pelrorex.modules.olympics.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.olympics.R;

/**
 * A country's row of the medal table, as the server sends it; the position is its rank in the table.
 */
public class MedalsRowItem extends Item {

    private int countryId;
    private int gold;
    private int silver;
    private int bronze;
    private int total;
    private transient int position;

    public int getCountryId() {
        return countryId;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getViewType() {
        return R.layout.item_medals_row;
    }
}
