/*
 * A plain row holder whose bind only copies the given item's extras onto its view.
 */
package ru.pelrorex.modules.core.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.items.Item

class EmptyHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item : Item) = Item.copyExtrasToView(item, itemView)
}
