/*
 * Serves a tag's feed as a multi-page data source, paging by timestamp through loadTagFeedList and
 * loading single items through loadTagFeedContent. Both are FeedApi extensions declared below so
 * other tag sources can share them. The cache key combines the tag id with the requested feed
 * types, so the same tag with different type filters gets separate caches. The mainOnly flag and
 * the country code are not part of the key.
 */
package ru.pelrorex.modules.feed.cache

import java.util.Arrays
import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.SimpleTagFeedSourceParams

class TagFeedSource @Inject constructor(
        private val api: FeedApi,
        private val localeHolder: ILocaleHolder,
        injector: Injector) : FeedDataSource<SimpleTagFeedSourceParams, TimestampListParams>(injector) {

    override val isMultiPage: Boolean
        get() = true

    override fun getCacheKey(sourceParams: SimpleTagFeedSourceParams): String {
        // Arrays.toString renders the array contents. For example, tagId 5 with feedTypes [news,
        // blog] gives tag_feed_cache_5_[news, blog], and a null array gives tag_feed_cache_5_null.
        // Locale.US keeps %d formatting independent of the device locale.
        return String.format(Locale.US, "tag_feed_cache_%d_%s", sourceParams.tagId, Arrays.toString(sourceParams.feedTypes))
    }

    /**
     * Each page starts after listParams.lastItemTimestamp, and mainOnly is sent as 1 or 0. The
     * country code is read from localeHolder on every page request rather than fixed when the
     * source is built.
     */
    override suspend fun loadFeedList(params: SimpleTagFeedSourceParams, listParams: TimestampListParams) =
            api.loadTagFeedList(params.tagId, params.feedTypes, params.mainOnly, listParams, localeHolder)

    override suspend fun loadFeed(params: SimpleTagFeedSourceParams, itemParams: ItemParams) = api.loadTagFeedContent(itemParams)

    companion object
}

/** A page of the tags' feed after the last loaded item's timestamp; the tag feed sources of tag pages share it. */
suspend fun FeedApi.loadTagFeedList(tagId: Long, feedTypes: Array<String>?, mainOnly: Boolean,
                                    listParams: TimestampListParams, localeHolder: ILocaleHolder) =
        getTagListFeed(listOf(tagId), feedTypes, if (mainOnly) 1 else 0, listParams.lastItemTimestamp, localeHolder.getCountryCode())
                .unwrap()

/** One item of a tag feed: only news, material and blog posts can load their content. */
suspend fun FeedApi.loadTagFeedContent(itemParams: ItemParams) =
        when (itemParams.docType) {
            // News and material share getFeedContent with a type string, and blog posts have their
            // own call. Any other doc type throws IllegalStateException through error. Whatever is
            // returned then gets docTypeId copied from the same doc type.
            DocType.NEWS -> getFeedContent("news", itemParams.id)
            DocType.MATERIAL -> getFeedContent("material", itemParams.id)
            DocType.BLOG_POST -> getBlogPostContent(itemParams.id)
            else -> error("can not load feed content, wrong doc type specified: ${itemParams.docType.typeName}")
        }.apply { docTypeId = itemParams.docType.id }
