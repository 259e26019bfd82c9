/*
 * Pairs document types with content type strings. get returns the string of the first constant
 * with the same DocType, and returns "news" when none matches, including for null.
 */
package ru.pelrorex.modules.feed.api.params;

import ru.pelrorex.modules.core.api.params.DocType;

public enum ContentType
{
    NEWS(DocType.NEWS, "news"),
    ARTICLE(DocType.MATERIAL, "material"),
    BLOG_POST(DocType.BLOG_POST, "blog_post");

    public DocType docType;
    public final String value;

    ContentType(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    public static String get(DocType docType) {
        for (ContentType ct : values()) {
            if (ct.docType == docType) return ct.value;
        }
        return NEWS.value;
    }
}
