/*
 * Single shared item for the progress row layout; its private constructor prevents other
 * instances.
 */
package ru.pelrorex.ui.items;

import ru.pelrorex.R;

public final class ProgressItem extends Item {

	public static final ProgressItem INSTANCE = new ProgressItem();

	private ProgressItem() {

	}

	@Override
	public int getViewType() {
		return R.layout.item_progress;
	}
}
