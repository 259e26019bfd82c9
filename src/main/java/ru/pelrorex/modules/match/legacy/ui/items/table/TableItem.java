/*
 * Abstract list item that holds an array of cell texts for table rows and section headers.
 */
package ru.pelrorex.modules.match.legacy.ui.items.table;

import ru.pelrorex.modules.core.ui.items.Item;

abstract public class TableItem extends Item {

	private CharSequence[] values;

	public CharSequence[] getValues() {
		return values;
	}

	public void setValues(CharSequence[] values) {
		this.values = values;
	}
}
