/*
 * Builds a formatted text with clickable links from string resources and decides whether a text
 * can be precomputed. buildTextWithLinks turns each (text resource, action) pair into a
 * TouchableSpan-wrapped argument. It then formats them into the template with SpanFormatter, which
 * keeps the spans.
 */
package ru.pelrorex.modules.core.util.extensions

import android.content.Context
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import java.util.Locale
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.SpanFormatter
import ru.pelrorex.modules.utils.ui.span.TouchableSpan

public fun buildTextWithLinks(
    context: Context,
    @StringRes textRes: Int,
    vararg links: Pair<Int, () -> Unit>
) : CharSequence {
    val linkColor = ContextCompat.getColor(context, R.color.text_link)
    val pressedLinkColor = ContextCompat.getColor(context, R.color.text_link_press)

    // Links become format arguments in the order given, so the first pair fills the template's
    // first placeholder.
    val formatArgs = links.map { (linkTextRes, action) ->
        buildSpannedString {
            inSpans(TouchableSpan(linkColor, pressedLinkColor, true).apply {
                setOnTouchCallback { action() }
            }) {
                append(context.getText(linkTextRes))
            }
        }
    }.toTypedArray()

    // Locale.US fixes how any numeric conversions in the template are formatted, whatever the
    // device locale.
    return SpanFormatter.format(Locale.US, context.getText(textRes), *formatArgs)
}

/**
 * Used by setTextFutureIfPossible. Plain text always qualifies, and a spanned text qualifies only
 * when it has no strikethrough, underline or metric-affecting span. An empty span array also
 * passes.
 */
public fun canUseTextFuture(text: CharSequence): Boolean {
    if (text !is Spanned) return true
    return text.getSpans(0, text.length, Any::class.java)
            .all { it !is StrikethroughSpan && it !is UnderlineSpan && it !is MetricAffectingSpan }
}
