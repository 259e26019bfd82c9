/*
 * Loads one page of news items for a category: the feed call asks for "news" with the category id,
 * 35 items and the caller's offset. Each response is unwrapped and converted into UI items.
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

public class NewsAllRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public NewsAllRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 35 matches the count requested per call below.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // The offset is sent as is, so paging follows list position.
        return api.getFeed("news", params.categoryId, 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed));
    }
}
