package ru.pelrorex.modules.comments.utils

import android.graphics.Bitmap
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.story.SharedStoryData

/**
 * The story picture of a comment: the page it was left under as the title, the author with the
 * avatar, the text and the rating.
 */
fun createSharedStoryData(
    commentItem: CommentItem,
    commentsParams: FeedCommentsParams,
    resourceManager: ResourceManager,
    avatar: Bitmap?,
): SharedStoryData = SharedStoryData(
    commentsParams.docType,
    CONTENT_TYPE_COMMENT,
    commentsParams.contentTitle ?: resourceManager.getString(R.string.comment),
    commentItem.userName,
    commentItem.body.toString(),
    commentItem.rate.rateAfter.toString(),
    avatar,
)

private const val CONTENT_TYPE_COMMENT = "comment"
