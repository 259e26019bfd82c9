/*
 * Loads a category's popular blog posts page by page from FeedApi's "category_blog_popular_posts"
 * feed, and one post's content by id. Its cache key prefix differs from the all-posts source, so
 * the same category id is cached separately in each.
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

class PostsMainSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : FeedDataSource<CategorySourceParams, OffsetListParams>(injector) {

    override val isMultiPage = true
    override val forceClassicBlogPostView = true

    /**
     * categoryId 12 gives "main_posts_cache_12"; Locale.US fixes the digit format.
     */
    override fun getCacheKey(sourceParams: CategorySourceParams): String {
        return String.format(Locale.US, "main_posts_cache_%d", sourceParams.categoryId)
    }

    /**
     * List items are returned as unwrapped; only loadFeed sets docTypeId to BLOG_POST.
     */
    override suspend fun loadFeedList(sourceParams: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        return api
                .getFeed("category_blog_popular_posts", sourceParams!!.categoryId, listParams.offset, listParams.count)
                .unwrap()
    }

    /**
     * also returns the fetched object itself after setting its docTypeId.
     */
    override suspend fun loadFeed(sourceParams: CategorySourceParams, itemParams: ItemParams): Feed {
        return api.getBlogPostContent(itemParams.id).also {
            it.docTypeId = DocType.BLOG_POST.id
        }
    }

    companion object
}
