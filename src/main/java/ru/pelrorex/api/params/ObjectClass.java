/*
 * Maps document kinds to class-name strings and finds the class for a DocType.
 */
package ru.pelrorex.api.params;

public enum ObjectClass {
    NEWS(DocType.NEWS, "Sports::News"),
    PHOTO(DocType.PHOTO, "Sports::Photo"),
    VIDEO(DocType.VIDEO, "Sports::Video"),
    ARTICLE(DocType.MATERIAL, "Sports::Article"),
    USER_NEWS(DocType.NEWS, "Sports::UserNews"),
    BLOG_POST(DocType.BLOG_POST, "Sports::Blog::Post::Post");

    public final DocType docType;
    public final String value;

    ObjectClass(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /**
     * Returns the first match in declaration order, so DocType.NEWS always gives NEWS, never
     * USER_NEWS; unmatched types such as POLL also give NEWS.
     */
    public static ObjectClass get(DocType docType) {
        for (ObjectClass oc : values()) {
            if (oc.docType == docType) {
                return oc;
            }
        }
        return ObjectClass.NEWS;
    }
}
