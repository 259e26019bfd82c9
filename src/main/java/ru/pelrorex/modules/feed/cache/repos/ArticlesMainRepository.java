/*
 * Loads article items for a category's tag feed, 15 per request, paging by time instead of by
 * position. The first page sends a timestamp of 0. Later pages send the timestamp of the last
 * cached item, then unwrap the response and turn it into UI items.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.CategoryParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

import rx.Observable;

public class ArticlesMainRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public ArticlesMainRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        super(15);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // Only the sign of offset matters here and its value is never sent: offset 0 sends 0,
        // while offset 15 sends cache.getLastItemTimestamp().
        long lastItemTimestamp = offset > 0 ? cache.getLastItemTimestamp() : 0;
        return api.getTagFeed(params.categoryId, 15, lastItemTimestamp, FeedApi.typesArticle, 1, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed));
    }
}
