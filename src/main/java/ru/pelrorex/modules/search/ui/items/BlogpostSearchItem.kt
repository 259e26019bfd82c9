/*
 * Represents one blog post in search results, identified by its link, with a view type equal to
 * its layout resource id and a blog id derived from appLink on first use.
 */
package ru.pelrorex.modules.search.ui.items

import android.net.Uri
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.search.R

class BlogpostSearchItem(
        val link: String,
        val blogName: String?,
        private val webname: String?,
        val name: CharSequence,
        val img: String,
        val appLink: String,
        val blogApplink: String
) : Item(), DiffItem<BlogpostSearchItem> {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_result_blogpost
    }

    override val viewType get() = BlogpostSearchItem.VIEW_TYPE

    /**
     * Computed once on first read, without locking. The last path segment of appLink is parsed as
     * a number, so a path ending in /42 gives 42, and a missing or non-numeric segment gives 0.
     */
    val blogId: Long by lazy(LazyThreadSafetyMode.NONE) {
        Uri.parse(appLink).lastPathSegment?.toLongOrNull() ?: 0L
    }

    override fun areItemsTheSame(newItem: BlogpostSearchItem): Boolean = link == newItem.link

    /**
     * Only blogName is compared, so changes to name, img or the links alone count as equal
     * contents.
     */
    override fun areContentsTheSame(newItem: BlogpostSearchItem): Boolean = blogName == newItem.blogName

}
