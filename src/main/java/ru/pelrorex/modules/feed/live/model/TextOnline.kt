package ru.pelrorex.modules.feed.live.model

import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.core.api.model.PagingResult

/**
 * A text broadcast: whether it still runs, a page of its notes (keyed by the cursor of the next
 * page) and its authors.
 */
data class TextOnline(
    val id: String,
    val isActive: Boolean,
    val notes: PagingResult<Int, TextOnlineNote>,
    val authors: List<Author>
)
