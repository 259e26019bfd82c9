/*
 * Text view for discovery overlay content, styled once at construction with a medium typeface,
 * 20sp white text and horizontal centring; the @JvmOverloads constructor lets it be inflated from
 * XML layouts.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.Typefaces

class SimpleDiscoveryOverlayContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        typeface = Typefaces.getMedium()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
