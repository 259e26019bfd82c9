/*
 * Table section header: view type and total flag are fixed at construction, the title is set
 * later, and no decoration is drawn around it.
 */
package ru.pelrorex.modules.match.ui.items.table;

/**
 * Заголовок раздела таблицы
 */
public class SectionItem extends TableItem {
	private final int viewType;
	private final boolean total;
	/**
	 * Stays null until setTitle is called.
	 */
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

	/**
	 * Both decoration hooks return false, so separators are never requested next to a section
	 * header.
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
