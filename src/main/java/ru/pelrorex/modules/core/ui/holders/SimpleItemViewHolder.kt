package ru.pelrorex.modules.core.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a row that shows nothing from its item.
 */
class SimpleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
