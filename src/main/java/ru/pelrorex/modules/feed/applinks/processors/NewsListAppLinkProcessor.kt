/*
 * Opens the news list for "news_list" links, inside a ContainerActivity titled with the sidebar
 * news string. Segment 0 selects the tab and segment 1 names a category resolved through
 * CategoriesManager, so news_list/top/sport asks for tab "top" and category "sport".
 */
package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment
import ru.pelrorex.modules.feed.util.tabs.NewsTabId

class NewsListAppLinkProcessor @Inject constructor(
    private val categoriesManager: Lazy<CategoriesManager>
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "news_list"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        // A missing or unknown tab path leaves id null, which is passed to the fragment as is.
        val id = appLink.uri.pathSegments.getOrNull(0)?.let { NewsTabId.byPath(it) }
        // This lookup blocks the calling thread; an unmatched category gives null, and the
        // fragment then gets category id 0.
        val category = appLink.uri.pathSegments.getOrNull(1)?.let { categoriesManager.get().getByLinkBlocking(it) }

        return ContainerActivity.createIntent(
            context,
            R.string.sidebar_news,
            NewsFragment.newInstance(category?.id ?: 0, false, id),
        )
    }
}
