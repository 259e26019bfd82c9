/*
 * Holds one mapped text-online note, with time in milliseconds and a null author when the note has
 * none.
 */
package ru.pelrorex.modules.feed.live.model

import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock

data class TextOnlineNote(
    val id: String,
    val title: String,
    val content: List<StructuredBodyBlock>,
    val pinned: Boolean,
    val important: Boolean,
    val time: Long,
    val author: Author?
)
