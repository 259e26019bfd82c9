package ru.pelrorex.modules.core.ui.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import ru.pelrorex.modules.core.ui.view.GifView

/**
 * Puts a loaded GIF into the GifView's picture and hides its loading indicator, also when the load
 * fails.
 */
internal class LiveGifTarget(
    private val gifView: GifView,
    imageView: ImageView
) : DrawableImageViewTarget(imageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        gifView.hideProgress()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        gifView.hideProgress()
    }
}
