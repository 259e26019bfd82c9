/*
 * Loads a category's blog posts page by page for the base Repository: getLoadObservable requests a
 * slice of the feed from FeedApi, unwraps it, sets each entry's doc type to blog post, and hands
 * the list to FeedItemBuilder along with the category id.
 */
package ru.pelrorex.modules.feed.cache.repos;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.repos.params.PostsParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class AllPostsRepository extends Repository<Item, PostsParams> {

    private FeedApi api;
    private FeedItemBuilder feedItemBuilder;

    @Inject
    public AllPostsRepository(FeedApi api, FeedItemBuilder feedItemBuilder) {
        // 35 matches the count requested per call below, so changing one without the other makes
        // them disagree.
        super(35);
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(PostsParams postsParams, int offset) {
        // The steps run in order on each emission (unwrap, set the BLOG_POST doc type, then
        // build), so the builder sees the type already set on every entry.
        return api.getFeed("category_blog_posts", postsParams.categoryId, 35, offset, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> CollectionUtils.perform(feed, (Feed f) -> f.setDocTypeId(DocType.BLOG_POST.id)))
                .map(feed -> feedItemBuilder.build(feed, postsParams.categoryId));
    }
}
