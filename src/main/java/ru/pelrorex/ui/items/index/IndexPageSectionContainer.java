/*
 * Describes one index page section by its title, button title, doc type id and items. Each is set
 * through a with-method that returns the same instance for chaining. Fields that are never set
 * stay null, and docTypeId stays 0.
 */
package ru.pelrorex.ui.items.index;

import java.util.List;

public class IndexPageSectionContainer<T> {

    private String title;
    private int docTypeId;
    private String buttonTitle;
    private List<T> items;

    public IndexPageSectionContainer<T> withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up through getItems.
     */
    public IndexPageSectionContainer<T> withItems(List<T> items) {
        this.items = items;
        return this;
    }

    public IndexPageSectionContainer<T> withDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
        return this;
    }

    public IndexPageSectionContainer<T> withButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public List<T> getItems() {
        return items;
    }
}
