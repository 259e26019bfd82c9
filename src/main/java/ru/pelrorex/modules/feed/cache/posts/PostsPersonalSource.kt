/*
 * Supplies the personal blog-post feed to the shared FeedDataSource logic. List pages come from
 * the personal-feed endpoint, paged by offset and count, and single items come from the blog-post
 * content endpoint. Both paths set every returned Feed's doc type to blog post before returning
 * it. The cache key ignores the source params, so every CategorySourceParams maps to the same key.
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
import ru.pelrorex.modules.feed.api.model.FeedWrapper
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException

class PostsPersonalSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector
) : FeedDataSource<CategorySourceParams, OffsetListParams>(injector) {

    override val isMultiPage = true
    override val forceClassicBlogPostView = true

    override fun getCacheKey(sourceParams: CategorySourceParams): String {
        // The format argument is the constant 0L, so the result never depends on sourceParams.
        return String.format(Locale.US, "personal_posts_cache_%d", 0L)
    }

    override suspend fun loadFeedList(params: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        val feeds = api.getPersonalFeed("blogs", listParams.offset, listParams.count).unwrap()
        // This overwrites whatever doc type the API sent, so each entry carries the blog-post id.
        for (feed in feeds) feed.docTypeId = DocType.BLOG_POST.id
        // An empty page on any offset is raised as NoPersonalFeedException instead of being
        // returned as an empty list.
        return feeds.takeIf { it.isNotEmpty() } ?: throw NoPersonalFeedException()
    }

    override suspend fun loadFeed(params: CategorySourceParams, itemParams: ItemParams): Feed {
        val feed = api.getBlogPostContent(itemParams.id)
        feed.docTypeId = DocType.BLOG_POST.id
        return feed
    }

}
