/*
 * Wraps one view and returns it from getView, cast unchecked to whatever type the caller asks for.
 */
package ru.pelrorex.modules.core.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(): T = itemView as T
}
