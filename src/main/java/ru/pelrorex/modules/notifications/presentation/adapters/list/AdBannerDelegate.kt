/*
 * Adapter delegate that claims list positions holding a DfpBannerItem, inflates the banner layout
 * for them and hands the item to DfpBannerHolder to bind.
 */
package ru.pelrorex.modules.notifications.presentation.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.DfpBannerHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.items.Item

class AdBannerDelegate : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // VIEW_TYPE is a layout resource id, so it serves as both the view type and the layout to
        // inflate; attachToRoot is false because RecyclerView attaches the view itself.
        return DfpBannerHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is DfpBannerItem
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // These casts rely on isForViewType having matched this position and onCreateViewHolder
        // having built a DfpBannerHolder; payloads are ignored.
        val bannerItem = items[position] as DfpBannerItem
        (holder as DfpBannerHolder).bindData(bannerItem)
    }

    companion object {
        val VIEW_TYPE: Int = R.layout.item_dfp_banner
    }
}
