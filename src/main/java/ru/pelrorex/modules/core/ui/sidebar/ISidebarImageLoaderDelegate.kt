package ru.pelrorex.modules.core.ui.sidebar

import android.net.Uri
import android.widget.ImageView

/**
 * Loads the icon of a sidebar item whose icon address is tagged (profile, team, player,
 * tournament...). Returns false for a tag it does not know, so the sidebar loads the icon itself.
 */
interface ISidebarImageLoaderDelegate {
    fun loadImage(tag: String, uri: Uri, imageView: ImageView): Boolean
}
