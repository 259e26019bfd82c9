/*
 * Converts Apollo GraphQL document fragments into the app's Feed model. map keeps only the post
 * variant and copies its fields into a Document, taking time, rating, author and page info from
 * nested fragments. It then turns that Document into a Feed with toFeed, while the two private
 * extensions handle the nullable author and page info fragments.
 */
package ru.pelrorex.modules.feed.data

import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.recommender.AppLinkInfo
import ru.pelrorex.modules.feed.api.model.recommender.Author
import ru.pelrorex.modules.feed.api.model.recommender.Document
import ru.pelrorex.modules.feed.api.model.recommender.PageInfo
import ru.pelrorex.modules.feed.api.model.recommender.toFeed
import ru.pelrorex.modules.feed.fragment.GetAuthor
import ru.pelrorex.modules.feed.fragment.GetDocument
import ru.pelrorex.modules.feed.fragment.GetPageInfo

object RecommenderMapper {
    // Only post documents are mapped; other document types yield null
    fun map(d: GetDocument): Feed? =
            when (d.__typename()) {
                "documentPost" -> d as? GetDocument.AsDocumentPost
                else -> null
            }
                    ?.run {
                        // A documentPost typename whose object is not an AsDocumentPost also gives
                        // null through the safe cast. published takes the epoch of the
                        // receivedTime fragment, and rating and dislike come from the separate
                        // plus and minus rating fragments.
                        Document(
                                id = id().toLong(),
                                type = type(),
                                title = title(),
                                text = text(),
                                media = media(),
                                commentsCount = commentsCount(),
                                hot = hot(),
                                published = published().fragments().receivedTime.epoch(),
                                topImage = topImage(),
                                rating = rating().fragments().plusRating.plus(),
                                dislike = rating().fragments().minusRating.minus(),
                                author = author().fragments().author.mapAuthor(),
                                pageInfo = pageInfo().fragments().pageInfo.mapPageInfo()
                        )
                                .toFeed()
                    }

    /**
     * A null fragment gives null; otherwise each app link becomes an AppLinkInfo of its property
     * and content, kept in order, paired with the mobile URL.
     */
    private fun GetPageInfo?.mapPageInfo(): PageInfo? = this?.run {
        PageInfo(appLinks().map { AppLinkInfo(it.property(), it.content()) }.toMutableList(), mobileURL())
    }

    /**
     * A null author fragment gives null; otherwise the id is converted to Long and paired with the
     * nick.
     */
    private fun GetAuthor?.mapAuthor(): Author? = this?.run { Author(id().toLong(), nick()) }
}
