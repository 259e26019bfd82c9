/*
 * Binds an image that links to a URL: a tap opens the item's href, and a user preference decides
 * whether the picture loads at once or a placeholder is shown.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemImgBinding
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.LinkedImageItem

class LinkedImageHolder(
    private val binding: ItemImgBinding,
    private val openUrl: (href: String) -> Unit,
    private val onLoadImage: (target: Target<Drawable>) -> Unit,
    private val imageLoader: ImageLoader,
    private val uiPrefs: UIPreferences
) : StructuredBodyHolder<LinkedImageItem>(binding.root) {

    override fun bind(item: LinkedImageItem) {
        super.bind(item)

        binding.text.visibility = View.GONE
        binding.image.setOnClickListener { openUrl(item.href) }

        // With images turned off, the placeholder stays until a long press, which starts the same
        // load as the preference-on path.
        if (uiPrefs.showImages()) loadImage(item)
        else {
            binding.image.setImageResource(R.drawable.img_placeholder)
            binding.image.setOnLongClickListener {
                loadImage(item)
                true
            }
        }
    }

    private fun loadImage(item: LinkedImageItem) {
        // The load's Glide target is passed to onLoadImage, so the caller receives every request
        // started by either path.
        val target = imageLoader.load(item.source, binding.image)
        onLoadImage(target)
    }
}
