/*
 * Loads the personal article feed, 35 items per request at the given offset, and builds items
 * tagged with the requested category id. An empty response becomes a NoPersonalFeedException, so
 * subscribers see an error instead of an empty page.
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

public class ArticlesPersonalRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public ArticlesPersonalRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams params, int offset) {
        // The category id is not part of this request; it reaches only the builder call at the
        // end.
        return api.getPersonalFeed("materials", 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    // An exception thrown inside map ends the stream with onError, which keeps "no
                    // personal feed" distinct from a normal page of results.
                    if (CollectionUtils.isEmpty(feed)) {
                        throw new NoPersonalFeedException();
                    }
                    return feed;
                })
                .map(feed -> feedItemBuilder.build(feed, params.categoryId));
    }
}
