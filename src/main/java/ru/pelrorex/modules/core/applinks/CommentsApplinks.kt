/*
 * Builds links to the comment list, the comment options sheet and the new-comment screen of a
 * document, keyed by the doc type and the content id. The list and options links share one private
 * builder that adds an optional sorting segment and an optional tier mode query. The new-comment
 * link takes the doc type's analytics name as its host instead of its app link host.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.takeIfNotEmpty

object CommentsApplinks {

    fun Comments(
        docType: DocType,
        contentId: Long,
        order: CommentsOrder?,
        tier: CommentTier?,
        zeroData: Boolean,
    ): AppLink {
        // zeroData overrides order, so content 5 with zeroData set gives a path of
        // 5/comments/zero_data whatever the order is.
        return getCommentsAppLink(docType, contentId, if (zeroData) "zero_data" else order?.path, tier)
    }

    fun CommentOptions(
        docType: DocType,
        contentId: Long,
        tierMode: CommentTier,
    ) = getCommentsAppLink(docType, contentId, "action_sheet", tierMode)

    fun NewComment(
        docType: DocType,
        contentId: Long,
        parent: String?,
    ): AppLink {
        return AppLink {
            authority(docType.analyticsName)
            appendPath(contentId.toString())
            appendPath("add_comment")
            // The parent is added only when it is non-empty, so a top-level comment has no parent
            // query at all.
            if (!parent.isNullOrEmpty()) appendQueryParameter("parent", parent)
        }
    }

    private fun getCommentsAppLink(
        type: DocType,
        contentId: Long,
        sorting: String?,
        tier: CommentTier?,
    ): AppLink {
        // A doc type with an empty link host yields an AppLink built from an empty string, not a
        // host-less link.
        val host = type.appLinkHost.takeIfNotEmpty() ?: return AppLink("")
        return AppLink {
            authority(host)
            appendPath(contentId.toString())
            appendPath("comments")
            if (sorting.isNullOrEmpty().not()) appendPath(sorting)
            if (tier != null) appendQueryParameter("mode", tier.value)
        }
    }
}
