package ru.pelrorex.modules.feed.extended.repository

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.extended.api.PersonalFeedApi
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedResponse
import ru.pelrorex.modules.feed.extended.cache.params.PersonalFeedListParams
import ru.pelrorex.modules.feed.extended.cache.personalfeed.PersonalFeedCacheManager
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedInfo
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedState
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.ui.builder.StatusItemBuilder

/**
 * The personal feed of a signed-in user (personal_feed.json): pages of news, blog posts and
 * statuses of the tags and people the user follows, cached page by page. A page is asked for from
 * the last object of the page before.
 */
class PersonalFeedSource @Inject constructor(
    private val feedApi: FeedApi,
    private val personalFeedApi: PersonalFeedApi,
    private val feedBuilder: FeedItemBuilder,
    private val statusItemBuilder: StatusItemBuilder,
    private val cacheManager: PersonalFeedCacheManager
) : DataSource<EmptySourceParams, PersonalFeedListParams> {

    override val isMultiPage: Boolean = true

    /**
     * A refresh or an expired cache asks the server first and falls back to the cached page;
     * otherwise the cached page is shown and the server asked only when there is none.
     */
    suspend fun loadPersonalFeed(params: PersonalFeedListParams, isRefreshRequest: Boolean): PersonalFeedInfo {
        val fromServer: suspend () -> PersonalFeedResponse = {
            personalFeedApi.getPersonalFeed(PAGE_SIZE, params.fromObjectId, params.fromObjectType, params.fromObjectTimestamp)
                .also {
                    cacheManager.cache(params.fromObjectId, params.fromObjectType, params.fromObjectTimestamp, it, isRefreshRequest)
                }
        }
        val fromCache: suspend () -> PersonalFeedResponse? = {
            cacheManager.readFromCache(params.fromObjectId, params.fromObjectType, params.fromObjectTimestamp)
        }

        val response = if (isRefreshRequest || cacheManager.expired()) {
            try {
                fromServer()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fromCache() ?: throw e
            }
        } else {
            fromCache() ?: fromServer()
        }
        return createPersonalFeedInfo(response)
    }

    suspend fun clearCache() {
        cacheManager.clearCache()
    }

    /**
     * Materials, polls and videos are not shown in the personal feed.
     */
    private fun createPersonalFeedInfo(response: PersonalFeedResponse): PersonalFeedInfo {
        val items = response.docs.orEmpty()
            .filter { it.docType != DocType.MATERIAL && it.docType != DocType.POLL && it.docType != DocType.VIDEO }
            .mapNotNull { build(it) }
        val status = PersonalFeedState.Status.fromName(response.state)
        return PersonalFeedInfo(items, PersonalFeedState(response.last, status))
    }

    private fun build(doc: DocTypable): Item? = when (doc) {
        is Feed -> if (doc.docType == DocType.MATERIAL || doc.docType == DocType.VIDEO) null else feedBuilder.build(doc, personal = true)
        is Status -> statusItemBuilder.build(doc)
        else -> null
    }

    /** Pages come only through [loadPersonalFeed]. */
    override suspend fun getList(source: EmptySourceParams, params: PersonalFeedListParams, refresh: Boolean): List<Item> =
        throw IllegalStateException("Not used in this implementation")

    /**
     * An opened news item or post: from the cached page unless a refresh is asked for, else from
     * the server.
     */
    override suspend fun getItem(source: EmptySourceParams, params: ItemParams, refresh: Boolean): Item {
        if (!refresh) {
            cacheManager.readElementFromCache(params.docType, params.id)?.let { build(it) }?.let { return it }
        }
        check(FeedHelper.isTextFeedItem(params.docType)) {
            "can not load personal feed content, wrong doc type specified: ${params.docType.typeName}"
        }
        val feed = when (params.docType) {
            DocType.NEWS -> feedApi.getFeedContent("news", params.id)
            DocType.MATERIAL -> feedApi.getFeedContent("material", params.id)
            else -> feedApi.getBlogPostContent(params.id)
        }
        feed.docTypeId = params.docType.id
        return requireNotNull(feedBuilder.build(feed))
    }

    /** The cached documents that can be paged through when one is opened (statuses are not). */
    override suspend fun getAllCachedItemParams(source: EmptySourceParams): List<ItemParams> =
        cacheManager.readAllElementsMetaFromCache()
            .filter { it.elementDocTypeId != DocType.STATUS.id }
            .mapNotNull { meta ->
                DocType.byIdOrNull(meta.elementDocTypeId)?.let { ItemParams(meta.elementId, meta.postId, it) }
            }

    override suspend fun update(source: EmptySourceParams, item: Item) {
        // nothing to do
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
