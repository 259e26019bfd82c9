/*
 * A list row that always uses the football ground layout as its view type.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.ui.items.Item;

public class FootballGroundItem extends Item {
    @Override
    public int getViewType() {
        return R.layout.item_football_ground;
    }
}
