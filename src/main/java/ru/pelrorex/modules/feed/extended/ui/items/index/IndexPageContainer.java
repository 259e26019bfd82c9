/*
 * Collects the sections of an index page in insertion order. It also keeps one flat list of the
 * items from every news, material or blog-post section, and lookups by id and positions are
 * computed against that list. Items from sections of other doc types are never cached. clear
 * empties only the section list, and the cache keeps its items.
 */
package ru.pelrorex.modules.feed.extended.ui.items.index;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.Predicate;

public class IndexPageContainer {

    private List<IndexPageSectionContainer> sections;
    private List<Item> itemCache = new ArrayList<>();

    public List<IndexPageSectionContainer> getSections() {
        return sections;
    }

    public void addSection(IndexPageSectionContainer section) {
        if (sections == null) {
            sections = new ArrayList<>();
        }

        sections.add(section);

        if (isSwipable(section.getDocTypeId())) {
            if (itemCache == null) {
                itemCache = new ArrayList<>();
            }
            // Items are appended in section order, so positions run across sections: if the first
            // swipable section has 3 items, the second section's first item sits at index 3. A
            // null item list would make addAll throw NullPointerException.
            itemCache.addAll(section.getItems());
        }
    }

    public Item getItem(final long id) {
        return CollectionUtils.find(itemCache, new Predicate<Item>() {
            @Override
            public boolean apply(Item item) {
                return item.getId() == id;
            }
        });
    }

    /**
     * The result is an index into the flat cache of all swipable sections, not a position within
     * one section.
     */
    public int getItemPosition(final long id) {
        return CollectionUtils.indexOf(itemCache, new Predicate<Item>() {
            @Override
            public boolean apply(Item item) {
                return item.getId() == id;
            }
        });
    }

    public List<Item> getCache() {
        return itemCache;
    }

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
        return docTypeId == DocType.NEWS.id
            || docTypeId == DocType.MATERIAL.id
            || docTypeId == DocType.BLOG_POST.id;
    }
}
