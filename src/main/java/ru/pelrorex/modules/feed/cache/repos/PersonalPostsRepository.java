/*
 * Loads pages of the user's personal blog feed as UI items. The personal feed is fetched at the
 * given offset, unwrapped, rejected when empty, relabelled as blog posts, and then built into
 * items. Unlike NewsRepository, the category in the parameters does not change the request; it is
 * only passed on to the builder.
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

public class PersonalPostsRepository extends Repository<Item, PostsParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public PersonalPostsRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 35 matches the count sent with each offset in the request below.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams params, int offset) {
        return api.getPersonalFeed("blogs", 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> {
                    // An empty page at any offset fails here with NoPersonalFeedException, which
                    // subscribers receive as an error through the Observable; the relabelling and
                    // building steps are then skipped.
                    if (CollectionUtils.isEmpty(feed)) {
                        throw new NoPersonalFeedException();
                    } else {
                        return feed;
                    }
                })
                // every personal post is shown as a blog post
                .map(feed -> CollectionUtils.perform(feed, f -> f.setDocTypeId(DocType.BLOG_POST.id)))
                .map(feed -> feedItemBuilder.build(feed, params.categoryId));
    }

}
