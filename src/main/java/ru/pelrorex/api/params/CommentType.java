/*
 * Pairs each commentable DocType with a string value and finds the entry for a given DocType.
 */
package ru.pelrorex.api.params;

public enum CommentType {
    NEWS(DocType.NEWS, "news"),
    ARTICLE(DocType.MATERIAL, "material"),
    BLOG_POST(DocType.BLOG_POST, "blog_post"),
    PHOTO(DocType.PHOTO, "photogallery_photo"),
    PHOTOGALLERY(DocType.PHOTOGALLERY, "photogallery");

    public DocType docType;
    public final String value;

    CommentType(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /**
     * Returns the first entry whose docType matches; an unmatched or null type falls back to NEWS,
     * so DocType.VIDEO gives NEWS.
     */
    public static CommentType get(DocType docType) {
        for (CommentType type : values()) {
            if (type.docType == docType) {
                return type;
            }
        }
        return CommentType.NEWS;
    }
}
