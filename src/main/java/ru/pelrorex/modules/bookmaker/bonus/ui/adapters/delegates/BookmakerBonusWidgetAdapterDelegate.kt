/*
 * Adapter delegate for BookmakerWidgetItem entries in a List<Item>. It claims their positions,
 * inflates ItemBookmakerWidgetBinding into a BookmakerWidgetViewHolder that receives the shared
 * imageLoader and callback, and passes each bound item to that holder's bindData.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders.BookmakerWidgetViewHolder
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetBinding
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

class BookmakerBonusWidgetAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val callback: UniteCallbackAdapter
): AdapterDelegate<List<Item>>() {

    /**
     * Only BookmakerWidgetItem positions match, which is why the casts in onBindViewHolder succeed
     * for the items this delegate is given.
     */
    override fun isForViewType(items: List<Item>, pos: Int): Boolean = items[pos] is BookmakerWidgetItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBookmakerWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmakerWidgetViewHolder(binding, imageLoader, callback)
    }

    /**
     * payloads are ignored, so every bind, including a partial-change notification, redraws the
     * whole widget through bindData.
     */
    override fun onBindViewHolder(items: List<Item>, pos: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as BookmakerWidgetViewHolder).bindData(items[pos] as BookmakerWidgetItem)
    }

}
