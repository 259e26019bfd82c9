/*
 * Describes one index-page section as a fluent builder. Each with* setter stores its value and
 * returns the same instance so calls can be chained, and the getters read the values back. The doc
 * type id stays 0 until it is set, and withItems keeps the passed list itself rather than a copy.
 */
package ru.pelrorex.modules.feed.extended.ui.items.index;

import java.util.List;

public class IndexPageSectionContainer<T> {

    private String title, buttonTitle;
    private int docTypeId;

    private List<T> items;

    public IndexPageSectionContainer<T> withTitle(String title) {
        this.title = title;
        return this;
    }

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
