/*
 * Supplies a list holder for UniteAdRequestItem that renders nothing: the parent constructor
 * builds a blank full-width view one pixel tall, and binding does no work.
 */
package ru.pelrorex.modules.ads.framework.unite.view

import android.view.View
import android.view.ViewGroup

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder

class UniteAdRequestHolder : BaseItemHolder<UniteAdRequestItem> {

    constructor(view: View) : super(view)

    constructor(parent: ViewGroup) : this(View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    })

    override fun bindData(item: UniteAdRequestItem) {}

}
