/*
 * Adapter view of a sequence of Items read by position.
 */
package ru.pelrorex.ui.adapter.base;

import ru.pelrorex.ui.items.Item;

public interface ItemAdapter<T extends Item> {
    T getItem(int pos);

    int getItemCount();
}
