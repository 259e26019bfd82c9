package ru.pelrorex.modules.profile.data.model

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.PagingResult

/**
 * The first entries of a user's feed: the latest comments and posts, each with its total; nickname
 * is null when the user could not be found.
 */
class UserFeed(
        val nickname: String?,
        val comments: PagingResult<String, CommentWithDocument>,
        val posts: PagingResult<String, Document>
)
