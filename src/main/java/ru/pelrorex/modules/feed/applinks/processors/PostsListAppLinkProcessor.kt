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
import ru.pelrorex.modules.feed.ui.fragments.BlogsFragment
import ru.pelrorex.modules.feed.util.tabs.PostsTabId

/**
 * Opens the blog posts lists (FeedApplinks.PostsList: blog_post_list/tab[/category]).
 */
class PostsListAppLinkProcessor @Inject constructor(
    private val categoriesManager: Lazy<CategoriesManager>
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "blog_post_list"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        // An unknown or missing tab leaves the choice to the fragment.
        val id = appLink.uri.pathSegments.getOrNull(0)?.let { PostsTabId.byPath(it) }
        // This lookup blocks the calling thread; an unknown category link gives category id 0.
        val category = appLink.uri.pathSegments.getOrNull(1)?.let { categoriesManager.get().getByLinkBlocking(it) }

        return ContainerActivity.createIntent(
            context,
            R.string.sidebar_feed,
            BlogsFragment.newInstance(category?.id ?: 0, false, id),
        )
    }
}
