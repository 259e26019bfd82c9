/*
 * Builds the delegate that draws a MatchVideoItem into an ItemVideoBinding row. Click listeners
 * are attached once per view holder and read whatever item the row holds when they fire. bind
 * refills the thumbnail, the optional position number and the like state each time a row is shown.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemVideoBinding
import ru.pelrorex.modules.match.legacy.api.model.MatchVideo
import ru.pelrorex.modules.match.legacy.ui.drawable.VideoNumberDrawable
import ru.pelrorex.modules.match.legacy.ui.items.video.MatchVideoItem

fun MatchVideoAdapterDelegate(
    imageLoader: ImageLoader,
    showNumber: Boolean,
    onVideoClick: (MatchVideo) -> Unit,
    onVideoLike: (Long) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<MatchVideoItem, Item, ItemVideoBinding>(
    viewBinding = { inflater, parent -> ItemVideoBinding.inflate(inflater, parent, false) }
) {
    itemView.setOnClickListener { onVideoClick.invoke(item.video) }
    // A like is only sent while the video is not yet liked, so tapping the icon of a liked video
    // does nothing.
    binding.videoLikesIcon.setOnClickListener { if (!item.video.isLiked) onVideoLike(item.video.id) }

    bind {
        item.video.run {
            // When thumbnailUrl is null, no image load is started.
            thumbnailUrl?.let { imageLoader.load(it, binding.videoThumbnail, R.drawable.ic_placeholder_small) }
            if (showNumber) {
                val numberBackground = binding.videoNumber.background.let {
                    // A recycled row keeps its VideoNumberDrawable, so a new one is created and
                    // set only when the background is some other drawable.
                    if (it is VideoNumberDrawable) it else VideoNumberDrawable(itemView.resources).also { binding.videoNumber.background = it }
                }
                // The number is one-based, so position 0 shows 1. adapterPosition counts every
                // item in the adapter, including banner ads.
                numberBackground.setNumber(adapterPosition + 1)
            }
            binding.videoTitle.text = title
            binding.videoInfo.text = info
            binding.videoLikesCount.text = likesCount.toString()
            // The count is marked selected and the icon activated together whenever isLiked is
            // true.
            binding.videoLikesCount.isSelected = isLiked
            binding.videoLikesIcon.isActivated = isLiked
        }
    }

}
