/*
 * Joins all list entries into one spannable text, separated by newlines. Each entry gets a bullet
 * or a running number prefix, depending on the item's type. Link ranges in an entry become
 * clickable spans that pass their href to onUrlTap. The result goes into the root text view at the
 * body text size.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemBulletListBinding
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.BulletListItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils.SpannableType

class BulletListHolder(
	private val binding: ItemBulletListBinding,
	private val onUrlTap: (String) -> Unit,
	private val uiPrefs: UIPreferences
) : StructuredBodyHolder<BulletListItem>(binding.root) {

	override fun bind(item: BulletListItem) = with(binding.root) {
		super.bind(item)
		setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.getTextSizeF(TextFamily.BODY))
		val spannable = SpannableStringBuilder()
		// Starts at 1 and rises only for ordered lists, so three entries get "1. ", "2. " and "3.
		// ".
		var orderedIndex = 1
		item.listItems.forEach { listItem ->
			if (spannable.isNotEmpty()) spannable.append(newLine)
			listItem.spannableConfig.forEach {
				// Spans are set on the entry's own text before it is appended, so their indices
				// are relative to that entry, not to the whole list.
				val cs = listItem.text
				when (it.type) {
					SpannableType.CLICKABLE -> {
						cs.setSpan(object : ClickableSpan() {
							override fun onClick(widget: View) {
								onUrlTap(it.href)
							}

							override fun updateDrawState(ds: TextPaint) {
								super.updateDrawState(ds)
								// Links are drawn in the link colour without an underline.
								ds.isUnderlineText = false
								ds.color = ContextCompat.getColor(context, R.color.text_link)
							}
						}, it.startIndex, it.endIndex, it.spanType)
					}
				}
			}
			// Any other type value gets no prefix.
			when (item.type) {
				"unordered" -> spannable.append("$disc")
				"ordered" -> spannable.append("${orderedIndex++}. ")
			}
			spannable.append(listItem.text)
		}
		// ClickableSpan.onClick is only reached through this movement method; the transparent
		// highlight hides the tap highlight.
		movementMethod = LinkMovementMethod.getInstance()
		highlightColor = Color.TRANSPARENT
		text = spannable
		setTextFutureIfPossible(spannable)
	}

	private companion object {
		@Suppress("unused")
		const val dash = "- "
		@Suppress("unused")
		const val asterisk = "* "

		const val newLine = "\n"
		@Suppress("SpellCheckingInspection")
		const val disc = "•" + " "
	}
}
