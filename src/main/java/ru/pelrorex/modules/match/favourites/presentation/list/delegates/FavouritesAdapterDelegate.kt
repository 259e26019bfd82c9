/*
 * Inflates and binds the row for each FavouriteItem: the avatar, the name, a close icon and a drag
 * handle. For deletable items, the close icon reports the holder's current adapter position to
 * removeIconClicked, and a touch-down on the handle calls onStartDrag. Every row forwards clicks
 * to itemClick. FavouritesViewHolder keeps the last bound item and changes its translationZ when
 * it is selected or cleared.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.delegates

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemFavouriteTagsBinding
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.ViewHolderSelectedListener
import ru.pelrorex.modules.utils.ui.ViewUtils

class FavouritesAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val removeIconClicked: (Int) -> Unit,
    private val itemClick: (Item) -> Unit,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    private val allowDragging: Boolean
) : AdapterDelegate<List<Item>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: ItemFavouriteTagsBinding =
            ItemFavouriteTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouritesViewHolder(itemView)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is FavouriteItem
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val notNullItem = items[position] as FavouriteItem
        // A FavouriteItem in the first payload replaces the list's item for this bind, so a
        // partial update can refresh the row with new data. Any other payload is ignored.
        val favouriteItem =
            if (payloads.isEmpty() || payloads[0] !is FavouriteItem) notNullItem else payloads[0] as FavouriteItem
        val viewHolder = holder as FavouritesViewHolder
        val binding = viewHolder.binding
        val imageUrl = favouriteItem.favourite.imageUrl
        imageLoader.loadCircleImage(url = imageUrl, imageView = binding.playerAva, placeholderRes = R.drawable.default_player_small)
        if (favouriteItem.isDeletable) {
            binding.closeIcon.setVisibility(View.VISIBLE)
            binding.closeIcon.setOnClickListener(View.OnClickListener {
                // The position is read when the click happens rather than at bind time, so it
                // matches the row's place after any drags.
                removeIconClicked(
                    (holder as FavouritesViewHolder).getAdapterPosition()
                )
            })
            binding.moveIcon.setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    onStartDrag(holder)
                }
                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                false
            })
            binding.root.setOnClickListener(View.OnClickListener { itemClick(favouriteItem) })
            binding.root.isClickable = true
        } else {
            // INVISIBLE keeps the icon's space, so deletable and non-deletable rows stay the same
            // width.
            binding.closeIcon.setVisibility(View.INVISIBLE)
            binding.root.setOnClickListener(View.OnClickListener { itemClick(favouriteItem) })
            binding.root.isClickable = true
        }
        // The handle is shown only when both the item is deletable and the adapter allows
        // dragging; otherwise it is GONE and takes no space.
        binding.moveIcon.setVisibility(if (favouriteItem.isDeletable && allowDragging) View.VISIBLE else View.GONE)
        (holder as FavouritesViewHolder).bind(favouriteItem)
    }

    class FavouritesViewHolder(val binding: ItemFavouriteTagsBinding) : RecyclerView.ViewHolder(binding.getRoot()), ViewHolderSelectedListener {
        /**
         * This stays null until bind is first called.
         */
        var item: FavouriteItem? = null
        fun bind(item: FavouriteItem) {
            this.item = item
            // A null name shows as an empty text.
            binding.name.setText(if (item.favourite.name != null) item.favourite.name else "")
        }

        /**
         * Returns false before any item has been bound.
         */
        fun isDeletable(): Boolean {
            return item != null && item!!.isDeletable
        }

        /**
         * Raises translationZ to the value ViewUtils.dpToPx gives for 16. onItemCleared sets it
         * back to the value for 2.
         */
        override fun onItemSelected() {
            itemView.translationZ = ViewUtils.dpToPx(binding.root.getContext(), 16).toFloat()
        }

        override fun onItemCleared() {
            itemView.translationZ = ViewUtils.dpToPx(binding.root.getContext(), 2).toFloat()
        }
    }

    companion object {
        val VIEW_TYPE = R.layout.item_favourite_tags
    }
}
