/*
 * Loads pages of a tag's feed from FeedApi and maps each page to Items with FeedItemBuilder. The
 * first page starts at timestamp 0, and each later page continues from the last item timestamp in
 * the cache.
 */
package ru.pelrorex.modules.match.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.repos.params.TournamentFeedParams;

import rx.Observable;

public class TournamentFeedRepository extends Repository<Item, TournamentFeedParams> {

    /**
     * Shared content-type filter that goes with every request.
     */
    private static String[] types = new String[]{"news", "article", "blog", "video"};

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public TournamentFeedRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 20 is handed to the base Repository and also used as the request size below.
        super(20);

        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(TournamentFeedParams params, int skip) {
        // Skip above 0 means a follow-up page, so the request continues from the newest cached
        // timestamp rather than from 0.
        long timestamp = skip > 0 ? cache.getLastItemTimestamp() : 0;
        return api.getTagFeed(params.tagId, 20, timestamp, types, 0, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed, params.tagId));
    }
}
