/*
 * Show-more item tied to a required doc type id. It has a mutable loadingMore flag, and count
 * defaults to 5.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class ShowMoreItem(
    private val _docTypeId: Int,
    var loadingMore: Boolean = false,
    val count: Int = 5
): Item() {

    override fun getDocTypeId(): Int {
        return _docTypeId
    }

    /**
     * Uses a layout resource id as the view type rather than a delegate constant.
     */
    override fun getViewType(): Int  {
        return R.layout.item_show_more_results
    }
}
