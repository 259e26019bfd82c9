/*
 * Numbers and names every document kind and finds a kind from either its numeric id or its name
 * string, falling back to NOT_DEFINED.
 */
package ru.pelrorex.api.params;

public enum DocType {
    NOT_DEFINED(0, "ntdf"),
    BLOG_POST(1, "blog_post"),
    FORUM(2, "forum"),
    MATERIAL(3, "material"),
    PHOTOGALLERY(4, "photogallery"),
    PHOTO(5, "photo"),
    CONFERENCE(6, "conference"),
    NEWS(7, "news"),
    STATUS(8, "status"),
    RUMOUR(9, "rumour"),
    VIDEOGALLERY(10, "videogallery"),
    VIDEO(11, "video"),
    MATCH(12, "match"),
    TRENDS(13, "trends"),
    POLL(14, "poll");

    /**
     * Ids run 0 to 14 in declaration order. The name field, not Enum.name(), is what byName
     * compares, so for NOT_DEFINED it is "ntdf".
     */
    public final int id;
    public final String name;

    DocType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Unknown ids, such as 15 or -1, give NOT_DEFINED.
     */
    public static DocType byId(int id) {
        for (DocType type : values()) {
            if (id == type.id) {
                return type;
            }
        }
        return NOT_DEFINED;
    }

    /**
     * Matching is case-sensitive, so "News" finds nothing; a null argument also matches no entry
     * and gives NOT_DEFINED.
     */
    public static DocType byName(String name) {
        for (DocType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return DocType.NOT_DEFINED;
    }
}
