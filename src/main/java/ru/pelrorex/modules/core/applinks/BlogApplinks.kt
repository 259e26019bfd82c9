/*
 * Builds a blog link with blog as host, the blog id as its path and, when a tab id is given, that
 * tab's path as one more segment.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.BlogTabId

object BlogApplinks {
    fun Blog(blogId: Long, id: BlogTabId?) = AppLink {
        authority("blog")
        path(blogId.toString())
        id?.let { appendPath(it.path) }
    }
}
