/*
 * Supplies the list adapter with view holders for LinkedImageItem entries. It claims only items of
 * that type and inflates an ItemImgBinding for each new holder. Each holder gets the URL opener,
 * image-load callback, image loader and UI preferences this delegate was built with. Binding
 * passes the item to the holder unchanged and ignores payloads, so a partial update redraws the
 * whole item.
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
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.LinkedImageHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.LinkedImageItem

class LinkedImageAdapterDelegate(
    private val openUrl: (url: String) -> Unit,
    private val onLoadImage: ((target: Target<Drawable>) -> Unit),
    private val imageLoader: ImageLoader,
    private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<LinkedImageItem, Item, LinkedImageHolder>() {

    companion object {
        /**
         * The layout resource id doubles as the view-type number, which keeps it distinct from
         * other delegates keyed the same way.
         */
        val VIEW_TYPE: Int = R.layout.item_linked_image
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is LinkedImageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): LinkedImageHolder {
        return LinkedImageHolder(
            binding = ItemImgBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            openUrl = openUrl,
            onLoadImage = onLoadImage,
            imageLoader = imageLoader,
            uiPrefs = uiPrefs
        )
    }

    override fun onBindViewHolder(item: LinkedImageItem, holder: LinkedImageHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
