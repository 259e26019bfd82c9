/*
 * Builds a link to a feed document from its doc type host and id, which can point at one comment
 * through a comment_id query, and a link to the personal digest. The overload that takes a comment
 * with its document picks between these two document forms.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink

object FeedContentApplinks {

    fun FeedContent(
        docType: DocType,
        contentId: Long,
        commentId: String? = null,
    ): AppLink {
        // The host is used as is here, without the empty check that the comments builder does.
        val host = docType.appLinkHost
        return AppLink {
            authority(host)
            appendPath(contentId.toString())
            commentId?.let { appendQueryParameter("comment_id", it) }
        }
    }

    /**
     * The document of a comment: with [blogImg] the comment inside its document, else the
     * document itself; null when the comment has no document.
     */
    fun FeedContent(item: CommentWithDocument, blogImg: Boolean): AppLink? {
        val document = item.document ?: return null
        return if (blogImg) {
            FeedContent(document.docType, document.id, commentId = item.comment.strId)
        } else {
            FeedContent(document.docType, document.id)
        }
    }

    fun PersonalDigest(date: String?): AppLink {
        return AppLink {
            authority(DocType.PERSONAL_DIGEST.appLinkHost)
            // The date is appended as an already encoded path, so it is not escaped again; a null
            // or empty date leaves only the digest host.
            if (date.isNullOrEmpty().not()) appendEncodedPath(date)
        }
    }
}
