/*
 * Search result item for a blog post. Every field is a string defaulting to empty, and it is built
 * without an id, unlike the blog, tag and user items.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogpostsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class BlogpostSearchItem(
    val link: String = "",
    val blogName: String = "",
    val name: String = "",
    val webname: String = "",
    val img: String = "",
    val appLink: String = "",
    val blogApplink: String = ""
): Item() {

    override fun getViewType(): Int  {
        return BlogpostsSearchAdapterDelegate.VIEW_TYPE
    }

    override fun getDocType(): DocType  {
        return DocType.BLOG_POST
    }

    /**
     * Reads the id off BLOG_POST, so the two doc-type getters cannot disagree.
     */
    override fun getDocTypeId(): Int {
        return getDocType().id
    }
}
