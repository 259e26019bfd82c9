/*
 * Feed tabs with title string resources, reachable by tab index or by the posts cache type they
 * display.
 */
package ru.pelrorex.ui.util.tabs;

import ru.pelrorex.R;
import ru.pelrorex.api.params.CacheType;

public enum TribuneTab {
    HANDPICKED (R.string.tribune_handpicked),
    ALL (R.string.tribune_all),
    SUBSCRIPTIONS(R.string.tribune_subs);

    public final int nameRes;

    private TribuneTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public static TribuneTab byPosition(int position) {
        return values()[position];
    }

    /**
     * Only the handpicked and subscriptions cache types have their own tabs; every other value
     * maps to ALL, and a null argument throws NullPointerException at the switch.
     */
    public static TribuneTab byCacheType(CacheType cacheType) {
        switch (cacheType) {
            case POSTS_HANDPICKED:
                return HANDPICKED;
            case POSTS_SUBSCRIPTIONS:
                return SUBSCRIPTIONS;
            default:
                return ALL;
        }
    }
}
