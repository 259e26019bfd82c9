/*
 * Loads the documents related to a parent document from the parent's details response, all in one
 * page, and stamps each as news. Single documents are fetched as news content by id. The cache key
 * it gives combines the parent's type name and id, so each parent document keeps its own related
 * list.
 */
package ru.pelrorex.modules.feed.cache

import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.params.DetailsType
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.RelatedFeedSourceParams

/**
 * The documents related to an opened one (the "related" of its objecttaglist.json), so an opened
 * related news item can be paged through the others. They come in one page and are all news.
 */
class RelatedFeedSource @Inject constructor(
    private val api: FeedApi,
    injector: Injector
) : FeedDataSource<RelatedFeedSourceParams, OffsetListParams>(injector) {

    /**
     * Only one page exists, because every related document arrives in the same details response.
     */
    override val isMultiPage: Boolean
        get() = false

    /**
     * Example: a parent whose typeName is "news" with id 42 gives "related_feed_cache_news_42";
     * Locale.US keeps the %d digits ASCII whatever the device locale is.
     */
    override fun getCacheKey(sourceParams: RelatedFeedSourceParams): String =
        String.format(Locale.US, "related_feed_cache_%s_%d", sourceParams.parentDocType.typeName, sourceParams.parentId)

    override suspend fun loadFeedList(sourceParams: RelatedFeedSourceParams, listParams: OffsetListParams): List<Feed> {
        // Any offset past 0 gets an empty list instead of a repeat of the first page.
        if (listParams.offset > 0) return emptyList()
        val parent = sourceParams.parentItemParams
        // A positive postId marks the parent as a blog post. For example, postId 7 asks for
        // BLOG_POST details of 7, while postId 0 asks for details of parent.id under the parent's
        // own type.
        val isBlog = parent.postId > 0
        val type = DetailsType.get(if (isBlog) DocType.BLOG_POST else parent.docType)
        // Each related entry gets the NEWS type id, whatever type the server sent.
        return api.getFeedDetails(type, if (isBlog) parent.postId else parent.id).related
            .onEach { it.docTypeId = DocType.NEWS.id }
    }

    /**
     * Always reads from the "news" endpoint by id, to match the NEWS type set on the list, and the
     * result gets that type too.
     */
    override suspend fun loadFeed(sourceParams: RelatedFeedSourceParams, itemParams: ItemParams): Feed =
        api.getFeedContent("news", itemParams.id).also { it.docTypeId = DocType.NEWS.id }
}
