/*
 * Turns one TextOnlineNote into a flat list of ParagraphItems holding styled text: a small grey
 * relative time, an optional bold enlarged title, the note's structured content built by
 * StructuredBodyItemsBuilder, and an optional author nick. The order is always time, title,
 * content, author. Parts that are empty, or that the caller turned off, are left out instead of
 * being added as blank paragraphs.
 */
package ru.pelrorex.modules.feed.live.ui.builders

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.model.TextOnlineNote
import ru.pelrorex.modules.feed.ui.builders.StructuredBodyItemsBuilder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ParagraphItem
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.ui.span.CustomTypefaceSpan

class TextOnlineNoteItemsBuilder @Inject constructor(
    private val context: Context,
    private val sbItemsBuilder: StructuredBodyItemsBuilder,
) {

    /**
     * The time item is always present. The title and content are skipped when empty. The author
     * line is added only when showAuthor is true and the note has an author.
     */
    fun build(onlineId: String, note: TextOnlineNote, showAuthor: Boolean): List<Item> {
        val dateTimeText = SpannableStringBuilder().inSpans(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray2)),
            RelativeSizeSpan(0.86f)
        ) {
            // note.time is divided by 1000 with integer division, so the helper receives whole
            // seconds. For example, 1999 becomes 1.
            append(
                DateTimeUtils.createRelativeDateTime(context, note.time / 1000L, false)
            )
        }

        val dateTimeItem = ParagraphItem(dateTimeText)

        val titleItem = if (note.title.isNotEmpty()) {
            val titleText = SpannableStringBuilder().inSpans(
                StyleSpan(Typeface.BOLD),
                RelativeSizeSpan(1.14f)
            ) {
                append(note.title)
            }

            ParagraphItem(titleText)

        } else null

        // When the content is empty, the structured body builder is not called at all.
        val contentItems = if (note.content.isEmpty()) emptyList() else sbItemsBuilder.build(note.content)

        val authorItem = if (!showAuthor || note.author == null) null else ParagraphItem(SpannableStringBuilder().inSpans(
            RelativeSizeSpan(0.86f),
            CustomTypefaceSpan(Typefaces.getMedium())
        ) {
            // The !! cannot fail here, because the branch above already returned null when author
            // is null.
            append(note.author!!.nick)
        })

        // The capacity covers the content plus up to three extra items (time, title, author). For
        // example, 4 content items reserve 7 slots, so the list never grows.
        return ArrayList<Item>(contentItems.size + 3).apply {
            add(dateTimeItem)
            if (titleItem != null) add(titleItem)
            addAll(contentItems)
            if (authorItem != null) add(authorItem)
        }
    }
}
