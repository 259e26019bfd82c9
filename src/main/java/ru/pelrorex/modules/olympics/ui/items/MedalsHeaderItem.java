package ru.pelrorex.modules.olympics.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.olympics.R;

/**
 * The head row of the medal table.
 */
public class MedalsHeaderItem extends Item {

    @Override
    public int getViewType() {
        return R.layout.item_medals_header;
    }
}
