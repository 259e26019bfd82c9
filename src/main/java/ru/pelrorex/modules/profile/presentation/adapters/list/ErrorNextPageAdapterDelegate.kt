/*
 * Shows an ErrorNextPageItem row of a List<Item> with a retry button and an error message. The
 * holder is inflated from ItemErrorNextPageBinding. Each bind wires the button to the
 * constructor's OnClickListener and sets the message from two core string resources. No field of
 * the item is read, so every such row looks the same.
 */
package ru.pelrorex.modules.profile.presentation.adapters.list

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
    companion object {
        val VIEW_TYPE: Int = R.layout.item_error_next_page
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is ErrorNextPageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ErrorNextPageViewHolder(
            ItemErrorNextPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return itemView
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Strings are resolved through the row view's own context.
        val context = holder.itemView.context
        (holder as? ErrorNextPageViewHolder)?.binding?.retryButton?.setOnClickListener(callback)
        (holder as? ErrorNextPageViewHolder)?.binding?.message?.text =
            context.getString(R.string.error_something_went_wrong) + "\n" + context.getString(R.string.error_check_connection)
    }

    /**
     * Keeping the binding gives binds direct access to retryButton and message.
     */
    private class ErrorNextPageViewHolder(val binding: ItemErrorNextPageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
