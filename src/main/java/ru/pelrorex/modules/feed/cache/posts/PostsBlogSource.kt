/*
 * Loads the posts of one named blog page by page, and one post's full content by id, both from
 * FeedApi. Cache entries are keyed per blog name, and every item from either loader is stamped
 * with the BLOG_POST doc type before it is returned.
 */
package ru.pelrorex.modules.feed.cache.posts

import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.PostsBlogSourceParams

class PostsBlogSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : FeedDataSource<PostsBlogSourceParams, OffsetListParams>(injector) {

    override val isMultiPage = true
    override val forceClassicBlogPostView = true

    /**
     * Blog name "news" gives "blog_posts_cache_news"; because the prefix is fixed, different blog
     * names always give different keys.
     */
    override fun getCacheKey(sourceParams: PostsBlogSourceParams): String {
        return String.format(Locale.US, "blog_posts_cache_%s", sourceParams.blogName)
    }

    /**
     * also sets docTypeId on each item in place and returns the same list, so callers receive
     * already stamped items.
     */
    override suspend fun loadFeedList(sourceParams: PostsBlogSourceParams, listParams: OffsetListParams): List<Feed> {
        return api
                .getBlogPostsFeed(sourceParams!!.blogName, listParams.offset, listParams.count)
                .unwrap()
                .also { it.forEach { feed -> feed.docTypeId = DocType.BLOG_POST.id } }
    }

    override suspend fun loadFeed(sourceParams: PostsBlogSourceParams, itemParams: ItemParams): Feed {
        return api.getBlogPostContent(itemParams.id).also {
            it.docTypeId = DocType.BLOG_POST.id
        }
    }

    companion object
}
