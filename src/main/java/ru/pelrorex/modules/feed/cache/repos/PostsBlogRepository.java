/*
 * Loads one page of posts for a single blog, keyed by params.blogName. It marks every entry with
 * the blog-post document type, then builds UI items for params.categoryId.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.PostsParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class PostsBlogRepository extends Repository<Item, PostsParams> {

    private FeedApi api;

    private FeedItemBuilder feedItemBuilder;

    @Inject
    public PostsBlogRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams params, int offset) {
        // The API key here is blogName, not categoryId as in the other post repositories;
        // categoryId goes only to the builder.
        return api.getFeed("blog_posts", params.blogName, 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> CollectionUtils.perform(feed, f -> f.setDocTypeId(DocType.BLOG_POST.id)))
                .map(feed -> feedItemBuilder.build(feed, params.categoryId));
    }
}
