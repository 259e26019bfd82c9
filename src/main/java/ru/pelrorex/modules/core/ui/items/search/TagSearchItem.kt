/*
 * Search result item for a tag. It keeps its own tagId beside the Item id, a tagType defaulting to
 * -1 and a mutable isFavourite flag.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.search.TagSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class TagSearchItem(
    id: Long = 0,
    val tagId: Long = 0,
    val tagType: Int = -1,
    val sportId: Long = 0,
    val logo: String = "",
    val name: String = "",
    val appLink: String = "",
    val description: String = "",
    var isFavourite: Boolean = false
): Item(id) {

    override fun getViewType(): Int  {
        return TagSearchAdapterDelegate.VIEW_TYPE
    }

    override fun getDocType(): DocType  {
        return DocType.TAG
    }

    /**
     * Taken from DocType.TAG, so both doc-type getters stay consistent.
     */
    override fun getDocTypeId(): Int {
        return getDocType().id
    }
}
