/*
 * Builds a RecyclerView adapter delegate that renders a CommentOptionItem as an icon beside a
 * coloured title. The icon is either a bundled drawable tinted with the item colour or a remote
 * image loaded through the injected ImageLoader, circle-cropped and optionally blurred, with the
 * loaded bitmap passed back through onImageLoaded. Taps go to onClick with the row view and the
 * bound item.
 */
package ru.pelrorex.modules.comments.ui.adapters

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.ItemCommentOptionBinding
import ru.pelrorex.modules.comments.ui.items.CommentOptionItem
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.gilde.CircleTransformation

fun CommentOptionAdapterDelegate(
    imageLoader: ImageLoader,
    onClick: (View, CommentOptionItem) -> Unit,
    onImageLoaded: (CommentOptionItem, Bitmap) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<CommentOptionItem, Item, ItemCommentOptionBinding>(
    { layoutInflater, parent -> ItemCommentOptionBinding.inflate(layoutInflater, parent, false) }
) {
    // The listener is attached once per view holder and reads item when the tap happens, so it
    // reports the item bound most recently.
    binding.root.setOnClickListener { onClick(binding.root, item) }
    bind {
        // A positive resource id takes priority; zero or a negative id falls through to loading
        // imageUrl.
        if (item.imageResId > 0) {
            binding.image.setImageResource(item.imageResId)
            binding.image.setColorFilter(item.color)
        } else {
            // Cleared because a recycled row may still carry the tint from an earlier
            // resource-icon item.
            binding.image.clearColorFilter()
            val transformations = when {
                item.blurImage -> {
                    // The blur transformation is listed before the circle crop.
                    arrayOf<Transformation<Bitmap>>(
                        CommentsViewUtils.getBlurTransformation(itemView.context),
                        CircleTransformation()
                    )
                }
                else -> arrayOf<Transformation<Bitmap>>(
                    CircleTransformation()
                )
            }
            imageLoader.load(
                url = item.imageUrl, imageView = binding.image,
                errorRes = R.drawable.ic_avatar_default,
                transformations = transformations,
                onLoaded = { bitmap -> onImageLoaded(item, bitmap) }
            )
        }
        binding.title.setText(item.text)
        binding.title.setTextColor(item.color)
        // Non-clickable items keep the listener but stop the row from taking taps.
        binding.root.isClickable = item.isClickable
    }
}
