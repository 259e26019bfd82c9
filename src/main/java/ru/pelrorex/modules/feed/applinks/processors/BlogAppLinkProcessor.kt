/*
 * Opens a blog screen for "blog" and "blog_posts" links. The numeric blog id comes from segment 0,
 * and the tab comes from segment 1 on "blog" links, while "blog_posts" links always open the feed
 * tab. The blog name comes from the link's extras, as set when a comment link is built.
 */
package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.util.BlogTabId
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment

class BlogAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        if (appLink.uri.host == "blog") return true
        if (appLink.uri.host == "blog_posts") return true

        return false
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A missing or non-numeric id gives null, so no screen is opened; for example blog/abc is
        // rejected.
        val blogId = appLink.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null

        val id = when (appLink.uri.host) {
            "blog" -> {
                // An unknown or absent tab segment falls back to FEED.
                appLink.uri.pathSegments.getOrNull(1)?.let { BlogTabId.byPath(it) } ?: BlogTabId.FEED
            }

            "blog_posts" -> BlogTabId.FEED

            else -> return null
        }

        // Links built without the extra give an empty blog name.
        val blogName = appLink.extra.getString("extra_blog_name", "")!!

        return ContainerActivity.createIntent(context, BlogFragment.newInstance(blogName, blogId, id))
    }
}
