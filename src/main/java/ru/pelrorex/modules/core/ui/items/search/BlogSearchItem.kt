/*
 * Search result item for a blog. It reports DocType.BLOG, and its view type comes from the blogs
 * search adapter delegate. Unlike the blog post item, it passes an id up to Item.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class BlogSearchItem(
    id: Long,
    val link: String = "",
    private val type: String = "",
    private val countryId: String = "",
    private val sportName: String = "",
    val name: String = "",
    val img: String = "",
    val subscribers: Int = 0,
    val appLink: String = "",
    var subscribed: Boolean? = null
): Item(id) {

    override fun getViewType(): Int  {
        return BlogsSearchAdapterDelegate.VIEW_TYPE
    }

    override fun getDocType(): DocType  {
        return DocType.BLOG
    }

    /**
     * Derived from getDocType, so this id always matches DocType.BLOG.
     */
    override fun getDocTypeId(): Int {
        return getDocType().id
    }

    /**
     * Builds a new instance from every constructor value, including the private type, countryId
     * and sportName and the current subscribed flag. Setting subscribed on the copy later leaves
     * this item unchanged.
     */
    fun copy(): BlogSearchItem {
        return BlogSearchItem(id, link, type, countryId, sportName, name, img, subscribers, appLink, subscribed)
    }
}
