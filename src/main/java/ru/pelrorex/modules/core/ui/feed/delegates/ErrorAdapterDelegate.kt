/*
 * Renders a full-screen error row in a feed list built with the adapterdelegates library.
 * isForViewType claims positions that hold an ErrorItem, and onCreateViewHolder inflates
 * ItemErrorBinding into a private holder. onBindViewHolder then fills the zero-data view with a
 * two-line error message, a retry action and the constructor callback. VIEW_TYPE reuses the layout
 * resource id, which ErrorItem returns as its viewType.
 */
package ru.pelrorex.modules.core.ui.feed.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemErrorBinding
import ru.pelrorex.modules.core.ui.feed.items.ErrorItem
import ru.pelrorex.modules.core.ui.items.Item

class ErrorAdapterDelegate(
    private val callback: (() -> Unit)
) : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemErrorBinding.inflate(inflater, parent, false)
        return ErrorViewHolder(binding)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        // The list is indexed without a bounds check, so position must lie within items.
        return items[position] is ErrorItem
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The safe cast skips binding when the holder is not an ErrorViewHolder, so a mismatched
        // holder is left untouched instead of throwing.
        val context = holder.itemView.context
        (holder as? ErrorViewHolder)?.binding?.let { binding ->
            binding.zeroData.setMessage(
                context.getString(R.string.error_something_went_wrong) +
                        "\n" + context.getString(R.string.error_check_connection))
            binding.zeroData.setCallback { callback() }
            binding.zeroData.setAction(context.getString(R.string.action_retry))
        }
    }

    private class ErrorViewHolder(val binding: ItemErrorBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val VIEW_TYPE = R.layout.item_error
    }
}
