/*
 * Loads one page of article items for a category: the feed call asks for "materials" with the
 * category id, 15 items and the caller's offset. Each response is unwrapped from its wrapper and
 * turned into UI items by the item builder.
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

public class ArticlesAllRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public ArticlesAllRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // Passes 15 to the base repository, the same count requested per call below.
        super(15);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // The offset goes to the API unchanged, so paging here is by position in the list.
        return api.getFeed("materials", params.categoryId, 15, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed));
    }
}
