/*
 * A touchable span whose tap runs clickCallback and whose text is drawn in the sans-serif-medium
 * typeface, on top of the drawing done by AbsTouchableSpan.
 */
package ru.pelrorex.modules.comments.ui.util

import android.text.TextPaint
import android.view.View
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.span.AbsTouchableSpan

class ReadMoreSpan(
    colorNormal: Int,
    colorPressed: Int) : AbsTouchableSpan(colorNormal, colorPressed) {

    /**
     * Left null, a tap does nothing.
     */
    var clickCallback: ACallback? = null

    override fun onClick(view: View) {
        clickCallback?.handle()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.typeface = Typefaces.getTypeface("sans-serif-medium")
    }
}
