package ru.pelrorex.modules.comments.api.params;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.api.params.DocType;

/**
 * The object classes the comments REST API (doc_class_id) takes comments on, by document type.
 */
public enum DocClass {

    NEWS(DocType.NEWS, "news"),
    BLOG_POST(DocType.BLOG_POST, "blog_post"),
    PHOTO(DocType.PHOTO, "photogallery_photo"),
    VIDEO(DocType.VIDEO, "video"),
    STATUS(DocType.STATUS, "status");

    public final DocType docType;
    public final String value;

    DocClass(DocType docType, String value) {
        this.docType = docType;
        this.value = value;
    }

    /** Null when comments on this document type can't be posted through the REST API. */
    @Nullable
    public static DocClass get(DocType docType) {
        for (DocClass docClass : values()) {
            if (docClass.docType == docType) {
                return docClass;
            }
        }
        return null;
    }
}
