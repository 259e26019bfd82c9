/*
 * A data-free spacer entry for match lists, with a fixed layout and one shared instance for reuse.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class SpaceItem extends Item {
    /**
     * Shared spacer; the item holds no state, so the same object can appear in several places in a
     * list.
     */
    public static SpaceItem INSTANCE = new SpaceItem();
    public static final int VIEW_TYPE = R.layout.item_space;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
