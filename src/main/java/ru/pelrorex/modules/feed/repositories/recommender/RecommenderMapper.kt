package ru.pelrorex.modules.feed.repositories.recommender

import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderContentType
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderFeedResponse

/**
 * Maps the new recommender's documents to feeds, each paired with the item it came from. Items
 * of a type the app can't show, or without a numeric id, are left out.
 */
class RecommenderMapper @Inject constructor() {

    fun map(items: List<NewRecommenderFeedResponse.Item>): List<Pair<NewRecommenderFeedResponse.Item, Feed>> =
        items.mapNotNull { item ->
            val docType = when (RecommenderContentType.values().firstOrNull { it.value == item.type }) {
                RecommenderContentType.NEWS -> DocType.NEWS
                RecommenderContentType.POST -> DocType.BLOG_POST
                null -> return@mapNotNull null
            }
            val id = item.id.toLongOrNull() ?: return@mapNotNull null
            val feed = Feed()
                .setId(id)
                .setPostId(if (docType == DocType.BLOG_POST) id else 0)
                .setDocTypeId(docType.id)
                .setTitle(item.title)
                .setImageTop(item.image)
                .setBriefMedia(item.image.orEmpty())
                .setCommentsCount(item.commentsCount)
                .setRateTotal(item.rate)
                .setPostedTime(item.time)
                .setLink(item.url)
                .setApplink(item.applink.orEmpty())
            item to feed
        }
}
