/*
 * Maps a tab position to its tab and title string resource: 0 is MAIN, 1 is ALL and 2 is PERSONAL.
 */
package ru.pelrorex.modules.feed.util.tabs;

import ru.pelrorex.modules.feed.R;

public enum NewsTabs {

    MAIN(R.string.tab_main),
    ALL(R.string.tab_all),
    PERSONAL(R.string.tab_subscriptions);

    private NewsTabs(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int nameRes;

    /**
     * Uses declaration order, so a position outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public static NewsTabs byPosition(int position) {
        return NewsTabs.class.getEnumConstants()[position];
    }
}
