/*
 * Renders a paragraph item as styled text with tappable links. bind sizes the text from the user's
 * body text size and attaches a ClickableSpan for each CLICKABLE entry in the item's span config.
 * It then enables link movement before setting the text.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.ParagraphAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ParagraphItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils.SpannableType

class ParagraphHolder(
        parent: ViewGroup,
        private var onUrlTap: ((href: String) -> Unit)? = null,
        private val uiPrefs: UIPreferences
) : StructuredBodyHolder<ParagraphItem>(LayoutInflater.from(parent.context).inflate(ParagraphAdapterDelegate.VIEW_TYPE, parent, false)) {

    override fun bind(item: ParagraphItem) {
        super.bind(item)
        val textView = itemView as AppCompatTextView

        // Size is in scaled pixels, so it also follows the system font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.BODY))

        item.spannableConfig.forEach { config ->
            when (config.type) {
                SpannableType.CLICKABLE -> {
                    // Spans are added to item.text itself, which must be a Spannable; the range is
                    // startIndex to endIndex and spanType gives the span flags.
                    item.text.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // Taps are ignored when no onUrlTap was supplied.
                                    onUrlTap?.invoke(config.href)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    ds.color = ContextCompat.getColor(textView.context, R.color.text_link)
                                }
                            }, config.startIndex, config.endIndex, config.spanType)
                }
            }
        }

        // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpans; the
        // transparent highlight hides the colour a tap would otherwise show.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.text = item.text
    }
}
