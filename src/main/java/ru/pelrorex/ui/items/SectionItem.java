/*
 * Table section row with a caller-chosen layout, a flag marking it as a totals section, and an
 * optional title. The title starts null. The row suppresses decorations both before and after it.
 */
package ru.pelrorex.ui.items;

public class SectionItem extends TableItem {

	private final int viewType;
	private final boolean total;
	private String title;

	public SectionItem(int viewType, boolean total) {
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

	@Override
	public boolean shouldDrawDecorationBefore() {
		return false;
	}

	@Override
	public boolean shouldDrawDecorationAfter() {
		return false;
	}
}
