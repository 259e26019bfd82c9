/*
 * Renders the error row shown at the end of a paged feed when a further page fails to load.
 * Positions holding an ErrorNextPageItem are claimed, and ItemErrorNextPageBinding is inflated
 * into a private holder. On bind, the row attaches the constructor's View.OnClickListener to the
 * retry button and sets a two-line error message. The same listener instance is shared by every
 * bound holder and receives the tapped view. VIEW_TYPE is the layout id that ErrorNextPageItem
 * reports.
 */
package ru.pelrorex.modules.core.ui.feed.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemErrorNextPageBinding
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem
import ru.pelrorex.modules.core.ui.items.Item

class ErrorNextPageAdapterDelegate(
    private val callback: View.OnClickListener
) : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemErrorNextPageBinding.inflate(inflater, parent, false)
        return ErrorNextPageViewHolder(binding)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is ErrorNextPageItem
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both steps below use a safe cast, so a holder of another class gets neither the listener
        // nor the text.
        val context = holder.itemView.context
        (holder as? ErrorNextPageViewHolder)?.binding?.let { binding ->
            binding.retryButton.setOnClickListener(callback)
        }
        (holder as? ErrorNextPageViewHolder)?.binding?.message?.text =
            context.getString(R.string.error_something_went_wrong) +
                    "\n" + context.getString(R.string.error_check_connection);
    }

    private class ErrorNextPageViewHolder(val binding: ItemErrorNextPageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val VIEW_TYPE = R.layout.item_error_next_page
    }
}
