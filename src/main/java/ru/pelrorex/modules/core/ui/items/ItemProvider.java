/*
 * Abstract source of list items, fetched by position, with a count.
 */
package ru.pelrorex.modules.core.ui.items;

public abstract class ItemProvider<T extends Item> {

    public abstract T get(int position);

    public abstract int getCount();
}
