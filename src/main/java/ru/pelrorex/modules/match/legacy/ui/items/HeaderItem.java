package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;

/**
 * Используется для элементов, не имеющего данных, но имеющего заголовок
 */
public class HeaderItem extends Item {
    /**
     * Caller supplies the layout id used as the view type, since the item carries no data to pick
     * one.
     */
    private final int viewType;

    public HeaderItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
