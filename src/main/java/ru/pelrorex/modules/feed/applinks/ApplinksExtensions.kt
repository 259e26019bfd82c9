/*
 * Extension builders on FeedContentApplinks that produce the AppLink for a feed item or for a
 * comment's parent document. The item overload reads the doc type and id from the FeedItem when
 * there is one and from ItemParams otherwise, and sends personal digests to a separate date-based
 * link. The comment overload copies the document's own link and adds a blog name extra and, when
 * asked, a comment_id query parameter, which the blog and content processors read back.
 */
package ru.pelrorex.modules.feed.applinks

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.feed.cache.params.PersonalDigestSourceParams
import ru.pelrorex.modules.feed.ui.items.FeedItem

fun FeedContentApplinks.FeedContent(
    sourceParams: SourceParams,
    itemParams: ItemParams,
    item: FeedItem?,
    commentId: String?
): AppLink {
    // A present item wins over itemParams for both docType and contentId, so the two always come
    // from the same source when item is non-null.
    val docType = item?.docType ?: itemParams.docType
    if (docType == DocType.PERSONAL_DIGEST) {
        // Personal digests have no content id, so they get a digest link built from the source
        // params instead.
        return PersonalDigest(sourceParams)
    }
    return FeedContent(
        docType = docType,
        contentId = item?.feedId ?: itemParams.finalObjectId,
        commentId = commentId,
    )
}

private fun FeedContentApplinks.PersonalDigest(params: SourceParams): AppLink {
    // The date is taken only when the params are PersonalDigestSourceParams; any other
    // SourceParams gives a null date.
    return PersonalDigest(date = (params as? PersonalDigestSourceParams)?.date)
}

fun FeedContentApplinks.FeedContent(comment: CommentWithDocument, openComments: Boolean): AppLink? {
    // With no document or no page link there is nothing to open, so the result is null.
    val link = comment.document?.pageInfo?.appLink ?: return null
    val appLink = AppLink(link).apply {
        // The early return above means document is non-null here; BlogAppLinkProcessor reads this
        // extra back as the blog name.
        extra.putString("extra_blog_name", comment.document!!.blogWebName)
    }
    if (!openComments) {
        return appLink
    }
    // copy keeps the extras and changes only the uri, so comment_id is added to the query without
    // losing the blog name.
    return appLink.copy(
        uri = appLink.uri.buildUpon()
            .appendQueryParameter("comment_id", comment.comment.strId)
            .build()
    )
}
