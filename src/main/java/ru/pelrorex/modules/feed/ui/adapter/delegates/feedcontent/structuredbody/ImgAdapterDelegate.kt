/*
 * Provides image rows for a list adapter built from AdapterDelegates. isForViewType accepts only
 * ImgItem, onCreateViewHolder inflates ItemImgBinding into an ImgHolder, and onBindViewHolder
 * forwards each item. The open-image callback, the Glide target callback, the UI preferences and
 * the ImageLoader are passed unchanged to every holder, so all image rows share them.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemImgBinding
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.ImgHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ImgItem

class ImgAdapterDelegate(
        private val openImage: (String) -> Unit,
        private val onLoadImage: (Target<Drawable>) -> Unit,
        private val uiPrefs: UIPreferences,
        private val imageLoader: ImageLoader
): AbsListItemAdapterDelegate<ImgItem, Item, ImgHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ImgHolder {
        val binding = ItemImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImgHolder(binding, openImage, onLoadImage, uiPrefs, imageLoader)
    }

    /**
     * The payload list is not consulted, and each bind goes through holder.bind with the full
     * item.
     */
    override fun onBindViewHolder(item: ImgItem, holder: ImgHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, i: Int): Boolean {
        return item is ImgItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_img
    }
}
