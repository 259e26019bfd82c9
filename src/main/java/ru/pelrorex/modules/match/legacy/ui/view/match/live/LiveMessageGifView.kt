/*
 * Displays a live message's GIF: the layout is inflated into this frame at construction, and
 * scatter shows progress on the image before passing the GIF URL to the image loader.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.databinding.ViewMatchLiveGifBinding
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage
import ru.pelrorex.modules.match.legacy.entities.live.content.GifLiveMessageContent

class LiveMessageGifView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: ViewMatchLiveGifBinding

    init {
        // Passing this as the parent makes the inflated layout a child of this frame.
        binding = ViewMatchLiveGifBinding.inflate(LayoutInflater.from(context), this)
    }

    fun scatter(message: LiveMessage, imageLoader: ImageLoader) = with(binding) {
        // Callers must pass only GIF messages, because this cast throws for any other content
        // type.
        val content = message.content as GifLiveMessageContent
        liveGifImage.showProgress()
        imageLoader.loadLiveGif(content.url, liveGifImage)
    }
}
