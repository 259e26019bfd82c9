/*
 * Maps a tab position to its tab and title resource: 0 is HANDPICKED, 1 is ALL and 2 is
 * SUBSCRIPTIONS.
 */
package ru.pelrorex.modules.feed.util.tabs;

import ru.pelrorex.modules.feed.R;

public enum TribuneTabs {

    HANDPICKED(R.string.tab_handpicked),
    ALL(R.string.tab_all),
    /**
     * SUBSCRIPTIONS uses the same title string as PERSONAL in the other tab enums.
     */
    SUBSCRIPTIONS(R.string.tab_subscriptions);

    private TribuneTabs(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int nameRes;

    /**
     * Uses declaration order, so a position outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public static TribuneTabs byPosition(int position) {
        return TribuneTabs.class.getEnumConstants()[position];
    }
}
