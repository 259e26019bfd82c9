/*
 * Loads one page of news items for a category. It picks one of three feed requests, unwraps the
 * response, and turns the entries into UI items through FeedItemBuilder. The base Repository calls
 * getLoadObservable with the category parameters and an offset. Errors reach subscribers through
 * the returned Observable, including the one raised for an empty personal feed.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.internal.Categories;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.CategoryParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException;

import rx.Observable;

public class NewsRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public NewsRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // The base class receives the same 35 that each request below sends beside the offset.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // Main news is requested under the ALL category, yet the builder still gets the original
        // MAIN_NEWS id, and only the personal feed treats an empty result as an error.
        return (params.categoryId == Categories.MAIN_NEWS.id
                ? api.getFeed("mainnews", Categories.ALL.id, 35, offset, 2)
                : params.categoryId == Categories.PERSONAL_FEED.id
                ? api.getPersonalFeed("news", 35, offset, 2)
                : api.getFeed("news", params.categoryId, 35, offset, 2))
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    if (CollectionUtils.isEmpty(feed) && params.categoryId == Categories.PERSONAL_FEED.id) {
                        throw new NoPersonalFeedException();
                    } else {
                        return feed;
                    }
                })
                .map(feed -> feedItemBuilder.build(feed, params.categoryId));
    }

}
