/*
 * Comment sort tabs, each carrying its title string resource; byPosition maps a tab index to
 * declaration order, valid from 0 to 2.
 */
package ru.pelrorex.ui.util.tabs;

import ru.pelrorex.R;

public enum CommentsTab {
    NEW(R.string.comments_new_title),
    OLD(R.string.comments_old_title),
    TOP(R.string.comments_top_title);

    public final int nameRes;

    private CommentsTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public static CommentsTab byPosition(int position) {
        return values()[position];
    }
}
