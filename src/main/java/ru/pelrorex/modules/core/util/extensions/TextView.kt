/*
 * Helpers for setting TextView text. One sets text at a fixed pixel size and then turns on uniform
 * autosizing. The other sets text through a precomputed text future when canUseTextFuture allows
 * it, and falls back to plain setText otherwise.
 */
package ru.pelrorex.modules.core.util.extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import ru.pelrorex.modules.core.util.SpannedBindingInfo

public fun TextView.setAutoSizeText(
    text: CharSequence?,
    @Px size: Int
) {
    // The given size becomes both the starting size and the autosize maximum.
    setAutoSizeText(text, textSize = size)
}

public fun TextView.setAutoSizeText(
    text: CharSequence?,
    @Px textSize: Int,
    @Px minTextSize: Int = 12.spToPx(context),
    @Px maxTextSize: Int = textSize,
    @Px textSizeStep: Int = 1
) {
    // Autosizing is switched off first so the explicit pixel size below is not overridden
    // immediately.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    setText(text)
    // The uniform autosize range is applied later from the view's message queue, after the text
    // has been set at the fixed size. All sizes are in pixels.
    post {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this@setAutoSizeText,
            minTextSize,
            maxTextSize,
            textSizeStep,
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}

public fun AppCompatTextView.setTextFutureIfPossible(text: CharSequence?, bindingInfo: SpannedBindingInfo? = null) {
    if (text != null && canUseTextFuture(text)) {
        // The text is precomputed with this view's current metrics, and the null executor leaves
        // the choice of executor to the library.
        setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(this), null))
    } else {
        // Clearing the future stops an earlier pending future from later replacing the text set
        // here.
        setTextFuture(null)
        setText(text)
    }
}
