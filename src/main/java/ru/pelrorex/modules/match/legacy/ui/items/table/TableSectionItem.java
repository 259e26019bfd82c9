/*
 * Table section item whose view type and total flag are fixed at construction and whose title can
 * be changed later. Both decoration hooks are turned off.
 */
package ru.pelrorex.modules.match.legacy.ui.items.table;

public class TableSectionItem extends TableItem {

	private final int viewType;
	private final boolean total;

	private String title;

	public TableSectionItem(int viewType, boolean total) {
		this.viewType = viewType;
		this.total = total;
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	public boolean isTotal() {
		return total;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Both decoration hooks return false, so no decoration is drawn before or after any section
	 * item.
	 */
	@Override
	public boolean shouldDrawDecorationBefore() {
		return false;
	}

	@Override
	public boolean shouldDrawDecorationAfter() {
		return false;
	}
}
