/*
 * Sets the four column titles of a tournament statistics header from a HeaderItem, reusing the
 * views found once when the holder is built.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.HeaderItem

class HeaderHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)

    /**
     * Each columnNText is used as a string resource id. A value of zero or below means the column
     * has no title, so it is cleared to an empty string instead of keeping text from the item
     * previously bound to this recycled holder.
     */
    fun bind(item: HeaderItem) {
        if (item.column0Text > 0) {
            column0.setText(item.column0Text)
        } else {
            column0.setText("")
        }
        if (item.column1Text > 0) {
            column1.setText(item.column1Text)
        } else {
            column1.setText("")
        }
        if (item.column2Text > 0) {
            column2.setText(item.column2Text)
        } else {
            column2.setText("")
        }
        if (item.column3Text > 0) {
            column3.setText(item.column3Text)
        } else {
            column3.setText("")
        }
    }

}
