/*
 * Displays a feed tag as a label with an optional image, leaving image loading and tap handling to
 * a Callback.
 */
package ru.pelrorex.modules.feed.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.databinding.ItemFeedDetailsTagBinding

class TagView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    private val binding =
        ItemFeedDetailsTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTag(tag: Tag, callback: Callback) {
        binding.tagName.text = tag.name
        // With an empty image URL, the text color and image visibility are left as they were
        // before this call.
        if (tag.img.isNotEmpty()) {
            binding.tagName.setTextColor(Color.BLACK)
            binding.tagImage.isVisible = true
            callback.loadTagLog(tag.img, binding.tagImage)
        }

        setOnClickListener { callback.handleTagTap(tag) }
    }

    /**
     * Changes only the label; no click listener or image is set.
     */
    fun setText(text: String) {
        binding.tagName.text = text
    }

    interface Callback {

        fun loadTagLog(url: String, imageView: ImageView)

        fun handleTagTap(tag: Tag)
    }
}
