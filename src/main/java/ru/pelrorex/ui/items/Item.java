/*
 * Base for list entries. It supplies defaults for view type, document type, swiping and
 * decoration, and bases equality and hashing on getId, so a subclass that overrides getId changes
 * both.
 */
package ru.pelrorex.ui.items;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.utils.ObjectUtils;

public abstract class Item {

	protected long id;

	public Item() {
	}

	public Item(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public int getViewType() {
		return 0;
	}

	public int getDocTypeId() {
		return 0;
	}

	public DocType getDocType() {
		return DocType.byId(getDocTypeId());
	}

	public boolean isSwipeable() {
		return false;
	}

	public boolean shouldDrawDecorationAfter() {
		return true;
	}

	public boolean shouldDrawDecorationBefore() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		// Items of different subclasses are equal when their ids match, e.g. two id-zero items.
		return o == this || (o instanceof Item && getId() == ((Item) o).getId());
	}

	@Override
	public int hashCode() {
		return ObjectUtils.hashCode(getId());
	}
}
