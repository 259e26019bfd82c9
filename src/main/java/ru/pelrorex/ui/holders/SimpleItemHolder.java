/*
 * Adds to BaseItemHolder a getView that returns the item view cast to T; the cast is unchecked, so
 * a wrong T fails only where the result is used.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.ui.items.Item;

public abstract class SimpleItemHolder<T extends View, I extends Item> extends BaseItemHolder<I> {
	public SimpleItemHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public T getView() {
		return (T) itemView;
	}
}
