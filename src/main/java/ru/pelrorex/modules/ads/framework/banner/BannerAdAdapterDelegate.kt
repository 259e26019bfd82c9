/*
 * Adapter delegate that lets a RecyclerView show BannerAdItem entries. It claims every item of
 * that type, inflates item_ad_banner into a BannerAdHolder and binds the item on each bind call,
 * ignoring payloads. Attach and detach callbacks are forwarded to the holder, so the banner
 * resumes when its row enters the window and pauses when the row leaves it.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class BannerAdAdapterDelegate : AbsListItemAdapterDelegate<BannerAdItem, Item, BannerAdHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): BannerAdHolder {
        return LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false).let(::BannerAdHolder)
    }

    override fun onBindViewHolder(item: BannerAdItem, holder: BannerAdHolder, payloads: List<Any>) {
        holder.bindData(item)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BannerAdHolder).onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BannerAdHolder).onViewDetachedFromWindow()
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is BannerAdItem
    }

    companion object {
        val VIEW_TYPE: Int = R.layout.item_ad_banner
    }
}
