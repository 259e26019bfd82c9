/*
 * Loads one page of the personal "news" feed from FeedApi and turns it into UI items for the
 * Repository base class. getLoadObservable is the hook the base class calls with the params and a
 * page offset. The chain unwraps the FeedWrapper, rejects an empty feed, then passes the entries
 * to FeedItemBuilder.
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
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException;

import rx.Observable;

public class NewsPersonalRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public NewsPersonalRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // 35 matches the superclass constructor argument; only offset changes from page to page.
        return api.getPersonalFeed("news", 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    // Throwing inside map makes RxJava end the stream with onError carrying
                    // NoPersonalFeedException, not emit an empty list, so subscribers must handle
                    // that error.
                    if (CollectionUtils.isEmpty(feed)) {
                        throw new NoPersonalFeedException();
                    }

                    return feed;
                })
                .map(feed -> feedItemBuilder.build(feed, params.categoryId));
    }
}
