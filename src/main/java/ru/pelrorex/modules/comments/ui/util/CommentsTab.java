/*
 * Maps tab positions to the three comments tabs and their title string resources.
 */
package ru.pelrorex.modules.comments.ui.util;

import ru.pelrorex.modules.comments.R;

public enum CommentsTab {
    BY_DATE(R.string.tab_by_date),
    TOP(R.string.tab_top),
    ACTUAL(R.string.tab_actual);

    public final int nameRes;

    CommentsTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public static CommentsTab byPosition(int tabPosition) {
        // Position is the ordinal, so 1 gives TOP. Reordering the constants changes this mapping,
        // and a position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return CommentsTab.values()[tabPosition];
    }
}
