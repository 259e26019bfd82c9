package ru.pelrorex.modules.core.ui.callbacks

/**
 * Opens a web link clicked in a list item; the payload names the widget or place it came from.
 */
interface LinkCallback {
    fun openWeb(url: String, payload: String)
}
