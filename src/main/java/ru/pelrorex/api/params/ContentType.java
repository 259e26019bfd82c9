/*
 * Maps three DocTypes to content strings and looks the string up by DocType.
 */
package ru.pelrorex.api.params;

public enum ContentType {
    NEWS(DocType.NEWS, "news"),
    ARTICLE(DocType.MATERIAL, "material"),
    BLOG_POST(DocType.BLOG_POST, "blog_post");

    public DocType docType;
    public final String value;

    ContentType(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /**
     * Returns the string, not the entry: DocType.MATERIAL gives "material", and any DocType
     * without an entry, null included, gives "news".
     */
    public static String get(DocType docType) {
        for (ContentType type : values()) {
            if (type.docType == docType) {
                return type.value;
            }
        }
        return ContentType.NEWS.value;
    }
}
