/*
 * Shows one image entry of a live match feed: an inflated layout holds a minute label and an
 * image, and scatter fills both from a LiveMessage using the given ImageLoader. The view gets a
 * selector foreground at construction and is clickable only when the image content carries a link.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ViewMatchLiveImageBinding
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage
import ru.pelrorex.modules.match.legacy.entities.live.content.ImageLiveMessageContent

class LiveMessageImageView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val binding = ViewMatchLiveImageBinding.inflate(LayoutInflater.from(context), this)

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.item_list_selector)
    }

    fun scatter(message: LiveMessage, imageLoader: ImageLoader) {
        binding.liveImageMinutes.text = message.minutesString
        // scatter requires the message content to be ImageLiveMessageContent; any other content
        // type makes this cast throw ClassCastException.
        val imageContent = message.content as ImageLiveMessageContent
        val url = imageContent.url
        imageLoader.load(url, binding.liveImageImage, R.drawable.ic_placeholder_video)
        // A null or empty href leaves the root unclickable, so taps are only taken for images that
        // carry a link.
        binding.root.isClickable = !imageContent.href.isNullOrEmpty()
    }
}
