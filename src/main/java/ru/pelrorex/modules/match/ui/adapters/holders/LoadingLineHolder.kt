/*
 * Shows or hides a loading row from its item's visible flag; INVISIBLE keeps the row's space in
 * the layout when hidden.
 */
package ru.pelrorex.modules.match.ui.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.ui.items.LoadingLineItem

class LoadingLineHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: LoadingLineItem) {
        itemView.visibility = if (item.visible) View.VISIBLE else View.INVISIBLE
    }

}
