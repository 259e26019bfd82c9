/*
 * Shows DfpBannerItem entries of a List<Item> through DfpBannerHolder, which wraps a view inflated
 * from the core module's banner layout. Each bind hands the banner item at that position to the
 * holder's bindData. The VIEW_TYPE constant serves both as the view type and as the layout that is
 * inflated.
 */
package ru.pelrorex.modules.profile.presentation.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.DfpBannerHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.items.Item

class AdBannerDelegate : AdapterDelegate<List<Item>>() {
    companion object {
        val VIEW_TYPE: Int = R.layout.item_dfp_banner
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is DfpBannerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false applies the layout's parameters but leaves
        // attaching to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return DfpBannerHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DfpBannerHolder).bindData(items[position] as DfpBannerItem)
    }
}
