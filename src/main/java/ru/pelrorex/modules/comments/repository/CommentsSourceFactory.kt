/*
 * Chooses the paging source for a comments screen based on the mode. Default and single modes pick
 * a one-tier or two-tier source, taking the mode's tier or, when that is null, the tier saved in
 * UI preferences. Fixed-id mode always builds a one-tier source over the given ids. The repository
 * and resource manager are injected once, while params, flags, the item list and the coroutine
 * scope come with each call.
 */
package ru.pelrorex.modules.comments.repository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.ResourceManager

class CommentsSourceFactory @Inject constructor(
    private val commentsRepository: CommentsRepository,
    private val resourceManager: ResourceManager,
    private val uiPreferences: UIPreferences
) {

    fun create(
        params: FeedCommentsParams,
        mode: CommentsMode,
        flags: Int,
        content: MutableList<Item>,
        coroutineScope: CoroutineScope
    ): CommentsPagingSource = when (mode) {
        is CommentsMode.Default -> {
            // The preference is read only at creation, so a source already built keeps its tier if
            // the setting changes later.
            val tierMode = mode.tier ?: uiPreferences.commentsTierMode

            when (tierMode) {
                // mode.count becomes maxCount, which limits how many ids the one-tier source
                // requests.
                CommentTier.ONE -> CommentsOneTierSource(commentsRepository, resourceManager, params, mode.order, content, coroutineScope, mode.count)
                CommentTier.TWO -> CommentsTwoTierSource(commentsRepository, resourceManager, params, mode.order, flags, content, coroutineScope, mode.count)
            }
        }
        is CommentsMode.Single -> {
            val tierMode = mode.tier ?: uiPreferences.commentsTierMode

            when (tierMode) {
                // The single one-tier source gets neither order nor count. It shows just the
                // comment and its parent.
                CommentTier.ONE -> CommentsSingleOneTierSource(commentsRepository, resourceManager, content, coroutineScope, mode.id)
                CommentTier.TWO -> CommentsSingleTwoTierSource(commentsRepository, resourceManager, content, coroutineScope, mode.order, flags, mode.id)
            }
        }
        is CommentsMode.FixedIds -> {
            CommentsOneTierFixedIdsSource(
                commentsRepository = commentsRepository,
                resourceManager = resourceManager,
                ids = mode.ids,
                list = content,
                coroutineScope = coroutineScope
            )
        }
    }

}
