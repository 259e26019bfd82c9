/*
 * Fixed set of sidebar menu entries, each carrying a numeric id, a string resource, a drawable
 * resource and a selectable flag; byId maps an id back to its entry and exists wraps that lookup.
 */
package ru.pelrorex.ui.sidebar;

import ru.pelrorex.R;

public enum Sidebar {
    /**
     * The ids are all distinct, so each id resolves to exactly one entry.
     */
    LOGIN(431, R.string.sidebar_login, R.drawable.ic_avatar_default, false),
    INDEX(187, R.string.sidebar_index, R.drawable.ic_sidebar_main, true),
    NEWS(754, R.string.sidebar_news, R.drawable.ic_sidebar_news, true),
    ARTICLES(895, R.string.sidebar_articles, R.drawable.ic_sidebar_articles, true),
    TRIBUNE(989, R.string.sidebar_tribune, R.drawable.ic_sidebar_blogs, true),
    MATCH_CENTER(261, R.string.sidebar_match_center, R.drawable.ic_sidebar_matches, true),
    STATISTICS(243, R.string.sidebar_statistics, R.drawable.ic_sidebar_stat, true),
    RIGHTNOW(776, R.string.sidebar_rightnow, R.drawable.ic_sidebar_rightnow, true),
    BOOKMARKS(900, R.string.sidebar_bookmarks, R.drawable.ic_sidebar_bookmarks, true),
    FAVORITES(911, R.string.sidebar_subscriptions, R.drawable.ic_sidebar_fav, true),
    PREFERENCES(157, R.string.sidebar_preferences, R.drawable.ic_sidebar_settings, false),
    FEEDBACK(196, R.string.sidebar_support, R.drawable.ic_sidebar_feedback, false),
    ABOUT_APP(112, R.string.sidebar_about_app, R.drawable.ic_sidebar_about, false);

    public final int id;

    /**
     * Holds a string resource id, not the label text itself.
     */
    public final int name;

    public final int icon;

    public final boolean selectable;

    Sidebar(int id, int name, int icon, boolean selectable) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.selectable = selectable;
    }

    /**
     * True only when byId finds a match, so an unknown id gives false.
     */
    public static boolean exists(int itemId) {
        return byId(itemId) != null;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose id matches, or null
     * when none does; for example, 900 yields BOOKMARKS and 0 yields null.
     */
    public static Sidebar byId(int id) {
        for (Sidebar tab : values()) {
            if (tab.id == id) {
                return tab;
            }
        }

        return null;
    }
}
