/*
 * Lists the tribune tabs in display order, each with the string resource for its title.
 */
package ru.pelrorex.modules.feed.util.tabs;

import ru.pelrorex.modules.feed.R;

public enum TribuneTab {
    HANDPICKED(R.string.tab_handpicked),
    ALL(R.string.tab_all),
    SUBSCRIPTIONS(R.string.tab_subscriptions);

    public final int nameRes;

    TribuneTab(int nameRes) {
        this.nameRes = nameRes;
    }

    /**
     * Relies on declaration order, so reordering constants changes which tab each position yields;
     * a position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static TribuneTab byPosition(int position) {
        return values()[position];
    }
}
