/*
 * Renders app-group rows in a delegate-based RecyclerView list and sends row taps to a
 * caller-supplied callback. The adapter routes AppGroupItem rows here through isForViewType,
 * creates a holder from the inflated binding and binds it by casting the row at the position. The
 * holder keeps that row so its click listener, set once at creation, reports whichever group it
 * shows now.
 */
package ru.pelrorex.modules.settings.ui.adapters.delegates.ourapps

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.databinding.ItemAppGroupBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem

class OurAppsGroupAdapterDelegate(
        private val onGroupClick: (AppGroupItem) -> Unit
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is AppGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemAppGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurAppGroupViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as OurAppGroupViewHolder).bind(items, position)
    }

    inner class OurAppGroupViewHolder(private val binding: ItemAppGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var item: AppGroupItem

        init {
            binding.root.setOnClickListener { onGroupClick(item) }
        }

        fun bind(items: List<Item>, position: Int) {
            item = items[position] as AppGroupItem
            binding.title.text = item.appGroup.title
            // The divider is shown only on the last row of the whole list; in a 5-item list only
            // position 4 gets it.
            binding.divider.isVisible = position == items.lastIndex
        }
    }
}
