/*
 * Placeholder list item that carries only a height and uses the item_tag_search_stub layout id as
 * its view type. Every instance reports the id -1.
 */
package ru.pelrorex.modules.core.ui.items.search;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.items.Item;

public class StubItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_tag_search_stub;

    private int height;

    public StubItem(int height) {
        this.height = height;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return -1;
    }
}
