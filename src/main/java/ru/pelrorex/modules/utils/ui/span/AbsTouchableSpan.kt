package ru.pelrorex.modules.utils.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Clickable span drawn in one colour normally and another while pressed; the movement method
 * sets the pressed state during a touch.
 */
abstract class AbsTouchableSpan @JvmOverloads constructor(
    private val textColor: Int,
    private val textColorPressed: Int,
    private val drawUnderline: Boolean = false
) : ClickableSpan() {

    var pressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (pressed) textColorPressed else textColor
        ds.isUnderlineText = drawUnderline
    }
}
