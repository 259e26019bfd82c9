package ru.pelrorex.modules.utils.ui.span

import android.view.View
import ru.pelrorex.modules.utils.callbacks.ACallback

/**
 * Touchable span whose click runs the callback set with setOnTouchCallback; without one a click
 * does nothing.
 */
open class TouchableSpan @JvmOverloads constructor(
    textColor: Int,
    textColorPressed: Int,
    drawUnderline: Boolean = false
) : AbsTouchableSpan(textColor, textColorPressed, drawUnderline) {

    private var onTouchCallback: ACallback? = null

    fun setOnTouchCallback(callback: ACallback?) {
        onTouchCallback = callback
    }

    override fun onClick(widget: View) {
        onTouchCallback?.handle()
    }
}
