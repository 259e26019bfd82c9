/*
 * Shared item that renders the spacer row layout; its private constructor prevents other
 * instances.
 */
package ru.pelrorex.ui.items;

import ru.pelrorex.R;

public class SpaceItem extends Item {

    public static SpaceItem INSTANCE = new SpaceItem();

	private SpaceItem() {
	}



	@Override
	public int getViewType() {
		return R.layout.item_space;
	}


}
