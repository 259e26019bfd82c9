/*
 * Names the cached feeds, maps a tribune tab to its posts cache, and tells which caches hold feeds
 * built around a tag.
 */
package ru.pelrorex.api.params;

import ru.pelrorex.ui.util.tabs.TribuneTab;

public enum CacheType {
    NEWS,
    ARTICLES,
    POSTS_HANDPICKED,
    POSTS_ALL,
    POSTS_SUBSCRIPTIONS,
    MIXED,
    INDEX,
    TEAM,
    PLAYER,
    TOURNAMENT;

    public static CacheType getPostsCacheType(TribuneTab tribuneTab) {
        switch (tribuneTab) {
            case HANDPICKED:
                return POSTS_HANDPICKED;
            case ALL:
                return POSTS_ALL;
            // Any tab other than HANDPICKED or ALL falls to the subscriptions cache; a null tab
            // throws NullPointerException from the switch.
            default:
                return POSTS_SUBSCRIPTIONS;
        }
    }

    public static boolean isTagFeed(CacheType type) {
        return type == MIXED || type == TEAM || type == PLAYER || type == TOURNAMENT;
    }
}
