/*
 * A data-free list entry that shows a progress indicator; one shared instance is kept so callers
 * can append it without allocating.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public final class ProgressItem extends Item {
    /**
     * Shared instance: the item has no state, so one object serves every list that needs a
     * progress row.
     */
    public static final ProgressItem INSTANCE = new ProgressItem();
    public static final int VIEW_TYPE = R.layout.item_progress;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
