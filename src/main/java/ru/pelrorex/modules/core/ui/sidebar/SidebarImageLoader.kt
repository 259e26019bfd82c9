package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp

/**
 * Loads the sidebar's icons: a tagged icon goes to the first delegate that knows its tag, any
 * other one is loaded as it is.
 */
class SidebarImageLoader(
    private val delegates: Set<ISidebarImageLoaderDelegate>
) : AbstractDrawerImageLoader() {

    override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?) {
        if (tag != null && delegates.any { it.loadImage(tag, uri, imageView) }) {
            return
        }
        GlideApp.with(imageView.context)
            .load(uri)
            .placeholder(placeholder)
            .into(imageView)
    }

    override fun cancel(imageView: ImageView) {
        GlideApp.with(imageView.context).clear(imageView)
    }
}
