/*
 * Bundles, for each feed, its DocType and the matching list, content, details, comment and
 * object-class entries, so one FeedType supplies every parameter a feed needs. The gallery and
 * video feeds leave the parameters they lack as null. byDocTypeId picks a feed from a numeric doc
 * type, and forList gives the string its list is requested under.
 */
package ru.pelrorex.api.params;

public enum FeedType {
    NEWS(DocType.NEWS, ListType.NEWS, ContentType.NEWS, DetailsType.NEWS, CommentType.NEWS, ObjectClass.NEWS),
    MAIN_NEWS(DocType.NEWS, ListType.MAIN_NEWS, ContentType.NEWS, DetailsType.NEWS, CommentType.NEWS, ObjectClass.NEWS),
    BLOGPOSTS(DocType.BLOG_POST, ListType.BLOGPOSTS, ContentType.BLOG_POST, DetailsType.POST, CommentType.BLOG_POST, ObjectClass.BLOG_POST),
    ARTICLES(DocType.MATERIAL, ListType.ARTICLES, ContentType.ARTICLE, DetailsType.ARTICLE, CommentType.ARTICLE, ObjectClass.ARTICLE),
    ALL_POSTS(DocType.BLOG_POST, ListType.ALL_POSTS, ContentType.BLOG_POST, DetailsType.POST, CommentType.BLOG_POST, ObjectClass.BLOG_POST),
    HANDPICKED_POSTS(DocType.BLOG_POST, ListType.HANDPICKED_POSTS, ContentType.BLOG_POST, DetailsType.POST, CommentType.BLOG_POST, ObjectClass.BLOG_POST),
    PHOTOGALLERY(DocType.PHOTOGALLERY, null, null, null, CommentType.PHOTOGALLERY, null),
    VIDEOGALLERY(DocType.VIDEOGALLERY, null, null, null, null, null),
    VIDEO(DocType.VIDEO, null, null, null, null, null);

    private final DocType docType;
    private final ListType listType;
    private final ContentType contentType;
    private final DetailsType detailsType;
    private final CommentType commentType;
    private final ObjectClass objectClass;

    FeedType(DocType docType, ListType listType, ContentType contentType, DetailsType detailsType, CommentType commentType, ObjectClass objectClass) {
        this.docType = docType;
        this.listType = listType;
        this.contentType = contentType;
        this.detailsType = detailsType;
        this.commentType = commentType;
        this.objectClass = objectClass;
    }

    /**
     * Scans in declaration order, so a doc type shared by several feeds returns the first: id 1
     * gives BLOGPOSTS, not ALL_POSTS, and id 7 gives NEWS, not MAIN_NEWS. Ids with no feed, such
     * as 12, fall back to NEWS.
     */
    public static FeedType byDocTypeId(long id) {
        for (FeedType type : values()) {
            if (type.docType.id == id) {
                return type;
            }
        }
        return FeedType.NEWS;
    }

    /**
     * Only feeds that have a listType can call this; for PHOTOGALLERY, VIDEOGALLERY and VIDEO
     * listType is null, so the call throws NullPointerException.
     */
    public String forList() {
        return listType.value;
    }
}
