/*
 * Shows an image with an optional caption below it. A tap opens the image source. When the
 * showImages preference is off, a placeholder is shown and a long press loads the real image.
 * Every load goes through imageLoader, and its Target is handed to onLoadImage.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import com.bumptech.glide.request.target.Target

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemImgBinding
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ImgItem

class ImgHolder(
    private val binding: ItemImgBinding,
    private val openImage: (link: String) -> Unit,
    private val onLoadImage: (Target<Drawable>) -> Unit,
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader
) : StructuredBodyHolder<ImgItem>(binding.root) {

    override fun bind(item: ImgItem) = with(binding) {
        super.bind(item)

        image.setOnClickListener { openImage(item.source) }

        with(item.text) {
            // Text size is set only for a non-empty caption; an empty caption is hidden.
            if (isNotEmpty()) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.BODY))
            binding.text.visibility = if (isEmpty()) View.GONE else View.VISIBLE
        }
        binding.text.text = item.text

        if (uiPrefs.showImages()) loadImage(item)
        else {
            image.setImageResource(R.drawable.img_placeholder)
            // Returning true consumes the long press.
            image.setOnLongClickListener {
                loadImage(item)
                true
            }
        }
        Unit
    }

    private fun loadImage(item: ImgItem) { onLoadImage(imageLoader.load(item.source, binding.image, R.drawable.img_placeholder, size = getTargetSize(item))) }

    private fun getTargetSize(item: ImgItem): ImageLoader.TargetSize {
        // A zero or negative dimension means the real size is unknown, so the original size is
        // requested.
        return if (item.width <= 0 || item.height <= 0) ImageLoader.TargetSize.Original
        else with(binding.root.context.resources.displayMetrics.widthPixels) {
            // Images narrower than the screen keep their own size. Wider ones are scaled to screen
            // width with the same aspect ratio: 2160×1440 on a 1080 px screen gives ratio 1.5 and
            // Override(1080, 720).
            if (item.width < this) {
                ImageLoader.TargetSize.Override(item.width, item.height)
            } else {
                val itemAspectRatio = item.width.toFloat() / item.height
                val resultHeight = (this / itemAspectRatio).toInt()
                ImageLoader.TargetSize.Override(this, resultHeight)
            }
        }
    }
}
