/*
 * Declares the feed module's three sidebar entries: news, articles and blog posts. Each pairs a
 * fixed numeric id with a title string, an icon and a true flag.
 */
package ru.pelrorex.modules.feed.ui.sidebar;

import ru.pelrorex.modules.core.sidebar.SidebarElement;
import ru.pelrorex.modules.feed.R;

public class FeedSidebar {
    public static final SidebarElement NEWS = new SidebarElement(754, R.string.sidebar_news,
        R.drawable.ic_sidebar_news, true
    );
    public static final SidebarElement ARTICLES = new SidebarElement(895, R.string.sidebar_articles,
        R.drawable.ic_sidebar_articles, true
    );
    /**
     * This entry takes its title from the tribune string resource.
     */
    public static final SidebarElement BLOG_POSTS = new SidebarElement(989, R.string.sidebar_tribune,
        R.drawable.ic_sidebar_blogs, true
    );
}
