/*
 * Loads the personal feed from FeedApi and turns it into UI items for the shared Repository base.
 * Each load fetches a page and unwraps the document list. It fails if that list is empty, marks
 * the documents with the blog-post doc type, and builds items under the params' category id.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.PostsParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException;

import rx.Observable;

public class PostsPersonalRepository extends Repository<Item, PostsParams> {
    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public PostsPersonalRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // Passes 35 to the base class, the same count requested from getPersonalFeed below.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams p, int timestamp) {
        // The timestamp argument is forwarded unchanged, and categoryId is the only field of the
        // params read, in the last step.
        return api.getPersonalFeed("blogs", 35, timestamp, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    // An exception thrown inside map reaches subscribers through onError, so an
                    // empty page ends the load with NoPersonalFeedException instead of emitting an
                    // empty list.
                    if (CollectionUtils.isEmpty(feed))
                        throw new NoPersonalFeedException();

                    return feed;
                })
                .map(feed -> CollectionUtils.perform(feed, d -> d.setDocTypeId(DocType.BLOG_POST.id)))
                .map(feed -> feedItemBuilder.build(feed, p.categoryId));
    }
}
