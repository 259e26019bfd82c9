/*
 * Maps a tab position to its tab and that tab's title string resource: position 0 is ALL and 1 is
 * PERSONAL.
 */
package ru.pelrorex.modules.feed.util.tabs;

import ru.pelrorex.modules.feed.R;

public enum ArticleTabs {

    ALL(R.string.tab_all),
    PERSONAL(R.string.tab_subscriptions);

    private ArticleTabs(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int nameRes;

    /**
     * Indexes the constants in declaration order, so a position outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ArticleTabs byPosition(int position) {
        return ArticleTabs.class.getEnumConstants()[position];
    }
}
