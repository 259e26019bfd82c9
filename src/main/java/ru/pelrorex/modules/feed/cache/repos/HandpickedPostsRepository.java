/*
 * Loads the popular blog posts feed page by page: the request ignores the caller's category and
 * always sends 0L, but each entry is set to the blog post doc type and the list is built into
 * items using the category id from PostsParams.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.PostsParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class HandpickedPostsRepository extends Repository<Item, PostsParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public HandpickedPostsRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 35 mirrors the per-request count passed to getFeed below.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams postsParams, int offset) {
        // Because the category is fixed at 0L, different PostsParams fetch the same pages and
        // differ only in the category id handed to FeedItemBuilder.
        return api.getFeed("category_blog_popular_posts", 0L, 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> CollectionUtils.perform(feed, (Feed f) -> f.setDocTypeId(DocType.BLOG_POST.id)))
                .map(feed -> feedItemBuilder.build(feed, postsParams.categoryId));
    }
}
