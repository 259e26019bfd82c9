/*
 * Base for the structured-body holders: its bind copies item extras onto the item view, and
 * @CallSuper requires every override to call it, as each subclass here does first.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.StructuredBodyItem

abstract class StructuredBodyHolder<ITEM : StructuredBodyItem<ITEM>>(itemView: View): RecyclerView.ViewHolder(itemView) {

    @CallSuper
    open fun bind(item: ITEM) {
        Item.copyExtrasToView(item, itemView)
    }
}
