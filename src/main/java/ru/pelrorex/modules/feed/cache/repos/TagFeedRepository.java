/*
 * Loads one page of a tag's feed from FeedApi, asking for the four document kinds listed in types,
 * and turns the documents into UI items keyed by the tag id. The paging point comes from the base
 * class's cache rather than from the caller's timestamp value.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.TagFeedParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

import rx.Observable;

public class TagFeedRepository extends Repository<Item, TagFeedParams> {
    private static String[] types = {"news","article", "blog", "video"};
    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public TagFeedRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // Passes 20 to the base class, matching the count requested from getTagFeed.
        super(20);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(TagFeedParams params, int timestamp) {
        // The timestamp only picks the mode. With 0 or less the request starts from time 0, the
        // first page. With any positive value, such as 1, it continues from the cache's last item
        // timestamp.
        long fromTime = timestamp > 0 ? cache.getLastItemTimestamp() : 0;

        // The API takes this flag as an int, so true becomes 1 and false becomes 0.
        int mainOnly = params.mainOnly ? 1 : 0;

        return api.getTagFeed(params.tagId, 20, fromTime, types, mainOnly, 2)
                .map(FeedWrapper::getFeed)
                .map(docs -> feedItemBuilder.build(docs, params.tagId));
    }
}
