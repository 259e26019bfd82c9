/*
 * Builds the list-screen AppLinks for posts, news and articles, each an authority plus a tab path
 * and an optional category path. The list processors read segment 0 as the tab and segment 1 as
 * the category.
 */
package ru.pelrorex.modules.feed.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.feed.util.tabs.ArticleTabId
import ru.pelrorex.modules.feed.util.tabs.NewsTabId
import ru.pelrorex.modules.feed.util.tabs.PostsTabId
import ru.pelrorex.modules.storage.model.categories.Category

object FeedApplinks {

    fun PostsList(tab: PostsTabId, category: Category?) = FeedList("blog_post_list", tab.path, category)

    fun NewsList(tab: NewsTabId, category: Category?) = FeedList("news_list", tab.path, category)

    fun ArticlesList(tab: ArticleTabId, category: Category?, fromSidebar: Boolean = false) = FeedList("article_list", tab.path, category, fromSidebar)

    /**
     * Example: host "news_list", tab path "top", category link "sport" gives authority news_list
     * with path /top/sport, plus sidebar=true when fromSidebar is set.
     */
    private fun FeedList(
        host: String,
        tab: String,
        category: Category?,
        fromSidebar: Boolean = false
    ): AppLink {
        return AppLink {
            authority(host)
            appendPath(tab)
            // A null category or an empty link adds no segment, so the category is then absent
            // rather than blank.
            if (!category?.link.isNullOrEmpty()) {
                appendPath(category!!.link)
            }
            if (fromSidebar) {
                appendQueryParameter("sidebar", "true")
            }
        }
    }
}
