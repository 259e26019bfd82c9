package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader

/**
 * Loads the icons of the sidebar items: a delegate that knows the item's tag loads it, any other
 * icon is loaded from its address as it is.
 */
class SidebarImageLoader(
    private val delegates: Set<ISidebarImageLoaderDelegate>
) : AbstractDrawerImageLoader() {

    override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?) {
        if (tag != null && delegates.any { it.loadImage(tag, uri, imageView) }) return
        Glide.with(imageView).load(uri).placeholder(placeholder).into(imageView)
    }

    override fun cancel(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }
}
