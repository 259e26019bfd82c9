/*
 * Plugs the WhoWin ad into a list adapter built from adapter delegates. It claims only fully built
 * WhoWinAdFullItem entries and inflates the ItemAdWhoWinBinding layout for each new holder. It
 * passes the click and image callbacks and the image loader on to that holder, and every bind goes
 * straight to WhoWinViewHolder.bindData.
 */
package ru.pelrorex.modules.feed.ads.whowin.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemAdWhoWinBinding

class WhoWinAdAdapterDelegate(
        private val onClick: (WhoWinAdFullItem) -> Unit,
        private val onLoadImage: (Target<Drawable>) -> Unit,
        private val imageLoader: ImageLoader,
) : AbsListItemAdapterDelegate<WhoWinAdFullItem, Item, WhoWinViewHolder>() {

    companion object {

        /**
         * The layout resource id of the ad row.
         */
        val VIEW_TYPE = R.layout.item_ad_who_win
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is WhoWinAdFullItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WhoWinViewHolder {
        return WhoWinViewHolder(
                binding = ItemAdWhoWinBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                ),
                onClick = onClick,
                onLoadImage = onLoadImage,
                imageLoader = imageLoader
        )
    }

    /**
     * Payloads are ignored, so even a partial change rebinds the whole row and records another
     * impression.
     */
    override fun onBindViewHolder(item: WhoWinAdFullItem, holder: WhoWinViewHolder, payloads: List<Any>) {
        holder.bindData(item)
    }
}
