/*
 * Collects index page sections in insertion order and keeps a flat cache of the items from
 * sections whose doc type is news, material or blog post. Both lists are created on first use, so
 * getSections and getCache return null until something has been added to them.
 */
package ru.pelrorex.ui.items.index;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.items.Item;

public class IndexPageContainer {

    private List<IndexPageSectionContainer> sections;
    private List<Item> itemCache;

    public List<IndexPageSectionContainer> getSections() {
        return sections;
    }

    public void addSection(IndexPageSectionContainer section) {
        if (sections == null) {
            sections = new ArrayList<IndexPageSectionContainer>();
        }

        sections.add(section);

        if (isSwipable(section.getDocTypeId())) {
            if (itemCache == null) {
                itemCache = new ArrayList<Item>();
            }

            // A qualifying section must have a non-null item list, since addAll reads it.
            itemCache.addAll(section.getItems());
        }
    }

    public List<Item> getCache() {
        return itemCache;
    }

    /**
     * Only the sections are cleared; items already in the cache stay, so the cache keeps growing
     * across repeated clear and add cycles.
     */
    public void clear() {
        if (sections != null) {
            sections.clear();
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public int size() {
        return sections != null ? sections.size() : 0;
    }

    private boolean isSwipable(int docTypeId) {
        return docTypeId == DocType.NEWS.id || docTypeId == DocType.MATERIAL.id || docTypeId == DocType.BLOG_POST.id;
    }
}
