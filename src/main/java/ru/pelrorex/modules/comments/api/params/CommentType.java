/*
 * Pairs each document type with the string key that the comments service expects for that kind of
 * commented object.
 */
package ru.pelrorex.modules.comments.api.params;

import ru.pelrorex.modules.core.api.params.DocType;

public enum CommentType {

    NEWS(DocType.NEWS, "news"),
    ARTICLE(DocType.MATERIAL, "material"),
    BLOG_POST(DocType.BLOG_POST, "blog_post"),
    PHOTO(DocType.PHOTO, "photogallery_photo"),
    PHOTOGALLERY(DocType.PHOTOGALLERY, "photogallery")
    ;

    public final String value;
    public DocType docType;

    CommentType(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /**
     * Returns the first constant whose docType is the same reference, else NEWS; DocType.STATUS,
     * for instance, has no constant here and so maps to NEWS.
     */
    public static CommentType get(DocType docType) {
        for (CommentType type : values()) {
            if (type.docType == docType) return type;
        }
        return NEWS;
    }
}
