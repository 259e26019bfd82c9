/*
 * Marks one spot in a match list with a fixed layout and carries no data, so each instance binds
 * the same view.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class FootballGroundItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_match_arrangement;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
