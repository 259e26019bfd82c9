/*
 * Adapter delegate for the error row shown when loading the next page fails. It matches
 * ErrorNextPageItem positions and inflates the view-binding layout. On bind, it wires the retry
 * button to the supplied click listener and fills in a two-line error message.
 */
package ru.pelrorex.modules.notifications.presentation.adapters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemErrorNextPageBinding
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem
import ru.pelrorex.modules.core.ui.items.Item

class ErrorNextPageAdapterDelegate(private val callback: View.OnClickListener) : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemErrorNextPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ErrorNextPageViewHolder(binding)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is ErrorNextPageItem
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val context = holder.itemView.context
        // This is a safe cast, so a holder of another type is skipped silently instead of
        // throwing.
        val vh = holder as? ErrorNextPageViewHolder
        vh?.binding?.retryButton?.setOnClickListener(callback)
        // The message is rebuilt from string resources on every bind, joining the generic error
        // and the connection hint with a newline.
        vh?.binding?.message?.text = StringBuilder().apply {
            append(context.getString(R.string.error_something_went_wrong))
            append("\n")
            append(context.getString(R.string.error_check_connection))
        }
    }

    private class ErrorNextPageViewHolder(val binding: ItemErrorNextPageBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val VIEW_TYPE: Int = R.layout.item_error_next_page
    }
}
