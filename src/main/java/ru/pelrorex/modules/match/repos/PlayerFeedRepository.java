/*
 * Loads pages of a tag's feed from FeedApi and turns each page into list items through
 * FeedItemBuilder, so that the Repository base class can page and cache them. Paging depends on
 * skip: the first page starts at timestamp 0, and each later page continues from the cache's last
 * item timestamp.
 */
package ru.pelrorex.modules.match.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.repos.params.PlayerFeedParams;

import rx.Observable;

public class PlayerFeedRepository extends Repository<Item, PlayerFeedParams> {
    /**
     * Content types sent with every feed request; the same array is shared by all instances.
     */
    private static String[] types = new String[]{"news", "article", "blog", "video"};

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public PlayerFeedRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // Passes 20 to the base Repository, which matches the 20 items requested per call below.
        super(20);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PlayerFeedParams params, int skip) {
        // Skip 0 means the first page, so timestamp 0 is sent; any later page resumes after the
        // newest timestamp the cache holds.
        long timestamp = skip > 0 ? cache.getLastItemTimestamp() : 0;
        // The page is unwrapped from FeedWrapper, and each entry is built into an Item tagged with
        // the same tagId used in the request.
        return api.getTagFeed(params.tagId, 20, timestamp, types, 0, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed, params.tagId));
    }
}
