/*
 * Serves the tag-based personal feed for a logged-out user. Pages come from the API's tag endpoint
 * and are cached under a key built from the tag ids. Material, poll and video entries are dropped
 * from every page. Single items are fetched by document type and stamped with the requested type
 * id.
 */
package ru.pelrorex.modules.feed.extended.repository

import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.LogoutPersonalFeedSourceParams

class LogOutPersonalFeedSource @Inject constructor(
    private val api: FeedApi,
    injector: Injector
) : FeedDataSource<LogoutPersonalFeedSourceParams, TimestampListParams>(injector) {

    override val isMultiPage = true
    override val isPersonal = true

    /**
     * Tag ids are joined with underscores plus a trailing one, so tags [3, 7] give
     * "tag_feed_cache_3_7_" and no tags give "tag_feed_cache__".
     */
    override fun getCacheKey(sourceParams: LogoutPersonalFeedSourceParams): String? {
        return String.format(
            Locale.US,
            FEED_TAG_CACHE_KEY,
            sourceParams.tagsList.joinToString(separator = "_", postfix = "_")
        )
    }

    override suspend fun loadFeedList(
        sourceParams: LogoutPersonalFeedSourceParams,
        listParams: TimestampListParams
    ): List<Feed> {
        // The mainOnly flag is sent as 1 or 0, and the type filter runs after unwrap, so a page
        // can hold fewer items than the server sent.
        return api.getTagListPersonalFeed(
            sourceParams.tagsList,
            sourceParams.feedTypes,
            if (sourceParams.mainOnly) 1 else 0,
            listParams.lastItemTimestamp
        ).unwrap().filter { it.filterMaterialPollVideo() }
    }

    private fun Feed.filterMaterialPollVideo() : Boolean {
        return docType != DocType.MATERIAL
                && docType != DocType.POLL
                && docType != DocType.VIDEO
    }

    override suspend fun loadFeed(sourceParams: LogoutPersonalFeedSourceParams, params: ItemParams): Feed {
        // News and material share one endpoint, told apart by the object type string; any type
        // other than these and blog posts throws IllegalStateException.
        val feed = when (params.docType) {
            DocType.NEWS -> api.getFeedContent(PARAM_OBJECT_TYPE_NEWS, params.id)
            DocType.MATERIAL -> api.getFeedContent(PARAM_OBJECT_TYPE_MATERIAL, params.id)
            DocType.BLOG_POST -> api.getBlogPostContent(params.id)
            else -> error("can not load feed content, wrong doc type specified: ${params.docType.typeName}")
        }
        // The returned item carries the type id that was asked for.
        feed.docTypeId = params.docType.id
        return feed
    }

    companion object {
        private const val PARAM_OBJECT_TYPE_NEWS = "news"
        private const val PARAM_OBJECT_TYPE_MATERIAL = "material"
        private const val FEED_TAG_CACHE_KEY = "tag_feed_cache_%s"
    }
}
