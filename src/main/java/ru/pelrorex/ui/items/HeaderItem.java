/*
 * List item whose row layout is whatever view type the caller passes in; its id stays zero.
 */
package ru.pelrorex.ui.items;

public class HeaderItem extends Item {

    private final int viewType;

    public HeaderItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
