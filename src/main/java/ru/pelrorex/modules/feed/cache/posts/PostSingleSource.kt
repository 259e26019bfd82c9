/*
 * Serves one blog post by id as a FeedDataSource that takes no source parameters, has no cache key
 * and loads no lists; isMultiPage false and the forced classic post view are reported to the base
 * class.
 */
package ru.pelrorex.modules.feed.cache.posts

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

class PostSingleSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : FeedDataSource<EmptySourceParams, OffsetListParams>(injector) {

    override val isMultiPage = false
    override val forceClassicBlogPostView = true

    /**
     * Returns null for every input, so this source supplies no cache key.
     */
    override fun getCacheKey(sourceParams: EmptySourceParams): String? {
        return null
    }

    /**
     * Throws on any call; this source only loads single items, through loadFeed.
     */
    override suspend fun loadFeedList(sourceParams: EmptySourceParams, listParams: OffsetListParams): List<Feed> {
        throw UnsupportedOperationException()
    }

    override suspend fun loadFeed(sourceParams: EmptySourceParams, itemParams: ItemParams): Feed {
        return api.getBlogPostContent(itemParams.id).also {
            it.docTypeId = DocType.BLOG_POST.id
        }
    }
}
