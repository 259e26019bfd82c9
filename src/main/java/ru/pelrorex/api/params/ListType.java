/*
 * Holds the string each feed list is requested under; FeedType.forList reads it.
 */
package ru.pelrorex.api.params;

public enum  ListType {
    NEWS("news"),
    MAIN_NEWS("mainnews"),
    BLOGPOSTS("blogs"),
    ARTICLES("materials"),
    ALL_POSTS("category_blog_posts"),
    HANDPICKED_POSTS("category_blog_popular_posts");

    public final String value;

    ListType(String value) {
        this.value = value;
    }
}
