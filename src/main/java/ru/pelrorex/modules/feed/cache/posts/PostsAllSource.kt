/*
 * Loads a category's blog posts page by page from FeedApi's "category_blog_posts" feed, keyed in
 * the cache by category id, and fetches one post's full content by id. Both loaders are suspend
 * overrides of FeedDataSource, and only the single-item load stamps the BLOG_POST doc type.
 */
package ru.pelrorex.modules.feed.cache.posts

import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

class PostsAllSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : FeedDataSource<CategorySourceParams, OffsetListParams>(injector) {

    override val isMultiPage = true
    override val forceClassicBlogPostView = true

    /**
     * Locale.US keeps the number in ASCII digits whatever the device locale; categoryId 5 gives
     * "all_posts_cache_5".
     */
    override fun getCacheKey(sourceParams: CategorySourceParams): String {
        return String.format(Locale.US, "all_posts_cache_%d", sourceParams.categoryId)
    }

    /**
     * Offset and count pass straight through, and list items keep whatever docTypeId the API
     * returned.
     */
    override suspend fun loadFeedList(sourceParams: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        return api
                .getFeed("category_blog_posts", sourceParams!!.categoryId, listParams.offset, listParams.count)
                .unwrap()
    }

    override suspend fun loadFeed(sourceParams: CategorySourceParams, itemParams: ItemParams): Feed {
        return api.getBlogPostContent(itemParams.id).also {
            it.docTypeId = DocType.BLOG_POST.id
        }
    }

    companion object
}
