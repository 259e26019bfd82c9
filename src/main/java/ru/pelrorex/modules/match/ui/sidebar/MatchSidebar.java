/*
 * Holds the match-center sidebar entry, built from id 261, a title string, an icon and a boolean
 * flag.
 */
package ru.pelrorex.modules.match.ui.sidebar;

import ru.pelrorex.modules.core.sidebar.SidebarElement;
import ru.pelrorex.modules.match.R;

public class MatchSidebar {

    public static final SidebarElement MATCH_CENTER = new SidebarElement(261,
        R.string.sidebar_match_center, R.drawable.ic_sidebar_matches, true);
}
