/*
 * Gives the one-tier paging base a fixed list of comment ids from the caller, so every page is cut
 * from that same list.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager

class CommentsOneTierFixedIdsSource(
    commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    private val ids: List<String>,
    list: MutableList<Item>,
    coroutineScope: CoroutineScope
) : AbsCommentsOneTierSource(coroutineScope, commentsRepository, resourceManager, list) {

    override suspend fun getIds(): List<String> = ids
}
