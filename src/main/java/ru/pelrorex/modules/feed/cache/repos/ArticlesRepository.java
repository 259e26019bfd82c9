/*
 * Loads article pages for a category, switching to the personal-feed endpoint when the category id
 * equals Categories.PERSONAL_FEED.id; the unwrapped list is checked for emptiness and then turned
 * into items by FeedItemBuilder.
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

public class ArticlesRepository extends Repository<Item, CategoryParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public ArticlesRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 15 is the same count requested from either endpoint on each load.
        super(15);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(CategoryParams categoryParams, int offset) {
        return (categoryParams.categoryId == Categories.PERSONAL_FEED.id
                        ? api.getPersonalFeed("materials", 15, offset, 2)
                        : api.getFeed("materials", categoryParams.categoryId, 15, offset, 2))
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    // Only the personal feed treats an empty page as an error: an exception thrown
                    // inside map reaches subscribers as onError, so they get
                    // NoPersonalFeedException instead of an empty list, while other categories
                    // pass an empty page through to the builder.
                    if (CollectionUtils.isEmpty(feed) && categoryParams.categoryId == Categories.PERSONAL_FEED.id) {
                        throw new NoPersonalFeedException();
                    }
                    return feed;
                })
                .map(feed -> feedItemBuilder.build(feed));
    }
}
