/*
 * Contract for positional access to typed Item rows and their count.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.base;

import ru.pelrorex.modules.core.ui.items.Item;

public interface CustomItemAdapter<T extends Item> {

    T getItem(int position);
    int getItemCount();
}
