/*
 * Shows one feed post in a list, with an image that shifts as the row scrolls. bind fills the text
 * views and starts the image load. When the bitmap arrives, onImageReady waits for the next
 * pre-draw and then calls animateImage. animateImage recomputes the scale and travel only while
 * parallaxDataInvalid is set. It then builds the shared matrix from the row's position in its
 * parent and applies it to the image.
 */
package ru.pelrorex.modules.feed.ui.holders

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.parallax.ParallaxHolder
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemBlogPostBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.utils.lerp
import ru.pelrorex.modules.utils.ui.ViewUtils

class PostHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val onItemTap: ((FeedItem) -> Unit)? = null,
    private var onLoadImage: ((Target<Drawable>) -> Unit)? = null
) : BaseItemHolder<FeedItem>(itemView), ParallaxHolder {

    private val binding = ItemBlogPostBinding.bind(itemView)

    private val tribunaTag = itemView.resources.getString(R.string.tribune_tag)
    /**
     * The same matrix is set on the image in init and rebuilt on every animateImage call.
     */
    private val matrix = Matrix()
    private var scale = 1f

    private var parallaxRange: Float = 0f
    /**
     * Set by bind and by image load. Cleared only when updateParallaxData finds a context and a
     * drawable.
     */
    private var parallaxDataInvalid = true

    private val onImageReady: (Bitmap) -> Unit = {
        itemView.doOnPreDraw {
            parallaxDataInvalid = true
            animateImage()
        }
    }

    init {
        with(binding.image) {
            // With MATRIX scaling, imageMatrix alone decides the image's scale and offset.
            scaleType = ImageView.ScaleType.MATRIX
            imageMatrix = matrix
        }
    }

    override fun bindData(item: FeedItem) {
        bind(item)
    }

    fun bind(item: FeedItem, removeTag: Boolean = false) {
        with(binding) {
            with(item) {
                //if tribune in tag, remove that
                val title = if (removeTag && this.title.startsWith(tribunaTag, ignoreCase = true))
                    this.title.removePrefix("$tribunaTag ") else this.title

                // Cancels the request left from the holder's previous item before the new load
                // starts.
                imageLoader.clear(binding.image)
                val target = imageLoader.loadAndScaleFullWidth(image, binding.image, placeholderRes = R.drawable.img_placeholder, onLoaded = onImageReady)
                onLoadImage?.let { it(target) }

                onItemTap?.let { tap -> itemView.setOnClickListener { tap(this) } }

                binding.info.refreshTextSize()
                binding.info.setTextFutureIfPossible(timeWithCategory)
                binding.title.refreshTextSize()
                binding.title.text = title
                binding.blogTitle.refreshTextSize()
                binding.blogTitle.setTextFutureIfPossible(blogTitle)

                if (displayAsBookmark) ViewUtils.hide(binding.rate)
                else {
                    ViewUtils.show(binding.rate)
                    binding.rate.text = rateSequenceWithPlus
                }
                binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

                // New content can change the image size, so the scale is recomputed on the next
                // frame.
                parallaxDataInvalid = true
            }
        }
    }

    override fun animateImage() {
        // If the update fails, the flag stays set and the last scale and range are used until a
        // later call succeeds.
        if (parallaxDataInvalid && updateParallaxData())
            parallaxDataInvalid = false

        with(binding) {
            val rv = itemView.parent as? ViewGroup ?: return
            // For example, a parent 1000 tall and an image 200 tall give 800. A top of 400 then
            // gives 0.5, half of the travel toward -parallaxRange.
            val visibleImageHeight = rv.height.toFloat() - image.measuredHeight

            val visiblePart = itemView.top / visibleImageHeight
            val translationY = lerp(0f, -parallaxRange, visiblePart)

            with(matrix) {
                reset()
                // Scaling from the top-left corner keeps the image pinned at the origin before the
                // vertical shift.
                preScale(scale, scale, 0f, 0f)
                postTranslate(0f, translationY)
            }
            image.imageMatrix = matrix
        }
    }

    private fun updateParallaxData(): Boolean {
        with(binding) {
            val context = itemView.context ?: return false
            val drawable = image.drawable ?: return false
            parallaxRange = 70.dpToPxF(context)
            // Fits the width, for example a view 1080 wide and a drawable 540 wide give a scale of
            // 2.
            scale = image.measuredWidth.toFloat() / drawable.intrinsicWidth
            // scale up further so the image always covers the parallax travel
            if (drawable.intrinsicHeight * scale - image.measuredHeight < parallaxRange)
                scale = (image.measuredHeight + parallaxRange) / drawable.intrinsicHeight
            return true
        }
    }
}
