/*
 * Pairs each document type that has a details screen with the string naming it on the wire; get
 * scans the entries in declaration order and returns the first match.
 */
package ru.pelrorex.modules.feed.api.params;

import ru.pelrorex.modules.core.api.params.DocType;

public enum DetailsType {
    NEWS(DocType.NEWS, "news"),
    ARTICLE(DocType.MATERIAL, "article"),
    POST(DocType.BLOG_POST, "post");

    public final DocType docType;
    public final String value;

    DetailsType(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /**
     * Returns the wire string; doc types without an entry map to "news".
     */
    public static String get(DocType docType) {
        for (DetailsType type : values()) {
            // Enum constants are single instances, so reference comparison is enough; MATERIAL
            // yields "article".
            if (type.docType == docType) {
                return type.value;
            }
        }
        return DetailsType.NEWS.value;
    }
}
