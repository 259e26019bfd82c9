/*
 * Holds a section heading's title and a divider flag, and reports one fixed view type shared by
 * every section item.
 */
package ru.pelrorex.etalon_sport.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;

public class SectionItem extends Item {

    /**
     * Both fields are set only in the constructor and have no setters, so an item keeps the title
     * and flag it was built with.
     */
    private String sectionTitle;
    private boolean withDivider;

    public SectionItem(String sectionTitle, boolean withDivider) {
        this.sectionTitle = sectionTitle;
        this.withDivider = withDivider;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public boolean isWithDivider() {
        return withDivider;
    }

    @Override
    public int getViewType() {
        // layout resource id of the section header
        return 2131558930;
    }
}
