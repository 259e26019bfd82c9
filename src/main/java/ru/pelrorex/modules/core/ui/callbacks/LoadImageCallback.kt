package ru.pelrorex.modules.core.ui.callbacks

import android.widget.ImageView

/**
 * Loads an image for a list item into its view.
 */
interface LoadImageCallback {
    fun loadImage(url: String, view: ImageView)
}
