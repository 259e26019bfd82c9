/*
 * Represents a section header item in the feed, built either from a title and doc type or from a
 * cached SectionTitleCache record.
 */
package ru.pelrorex.modules.feed.entities;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.storage.model.SectionTitleCache;

public class SectionTitle implements DocTypable {

    private String title;
    private boolean needTopPadding;
    DocType sectionDocType;

    public SectionTitle(String title, DocType docType) {
        this.title = title;
        this.sectionDocType = docType;
    }

    public SectionTitle(SectionTitleCache cache) {
        this.title = cache.getSectionTitle();
        // The cache stores the section's doc type as an id, and byId turns it back into a DocType.
        this.sectionDocType = DocType.Companion.byId(cache.getSectionDocTypeId());
    }

    @Override
    @NonNull
    public DocType getDocType() {
        // Returns the item's own kind, SECTION_TITLE, and not the sectionDocType of the section it
        // heads.
        return DocType.SECTION_TITLE;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedTopPadding() {
        return needTopPadding;
    }
}
