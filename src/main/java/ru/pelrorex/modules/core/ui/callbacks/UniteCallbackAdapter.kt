package ru.pelrorex.modules.core.ui.callbacks

import android.widget.ImageView

/**
 * The callbacks of a promo widget (its main action, web and app links, images) with empty
 * defaults, so a handler overrides only what its widget uses.
 */
open class UniteCallbackAdapter : LinkCallback, LoadImageCallback {

    open fun invoke(payload: String = "") {
    }

    override fun openWeb(url: String, payload: String) {
    }

    open fun openAppLink(url: String, payload: String = "") {
    }

    override fun loadImage(url: String, view: ImageView) {
    }
}
