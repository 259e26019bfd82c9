/*
 * Loads one page of the "category_blog_popular_posts" feed for params.categoryId and maps it to UI
 * items. It works the same way as PostsAllRepository but uses a different feed type. Empty results
 * reach the builder unchanged.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.PostsParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

import rx.Observable;

public class PostsMainRepository extends Repository<Item, PostsParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public PostsMainRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams params, int offset) {
        // 35 matches the superclass constructor argument; offset alone advances paging.
        return api.getFeed("category_blog_popular_posts", params.categoryId, 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feedItemBuilder::build);
    }
}
