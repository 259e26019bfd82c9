/*
 * Loads one page of a tag's mixed feed and turns it into list items. A caller sets the tag, cache
 * type, main-only flag and start time through withParams before the task runs. run sends a
 * blocking request, rejects non-successful responses and passes the entries to constructItems.
 * News, material and blog entries go through the injected FeedItemBuilder, while video entries are
 * built here. LoadTeamFeedTask reuses run and puts match items in front of its result.
 */
package ru.pelrorex.task.feed;

import android.content.Context;
import android.text.Html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.model.feed.FeedWrapper;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.feed.LoadFeedEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.exceptions.NetworkException;
import ru.pelrorex.util.text.StringUtils;

public class LoadTagFeedTask extends TaskBase<List<Item>> {

    /**
     * Document types sent as the type filter of every feed request.
     */
    private static String[] types = new String[] { "news", "article", "blog", "video" };

    protected SportsApi api;
    /**
     * Used here to format video posted times; the team subclass also reads strings and permissions
     * through it.
     */
    protected Context ctx;
    protected FeedItemBuilder feedItemBuilder;
    /**
     * Passed only to the result event, never to the request itself.
     */
    protected CacheType tagCacheType;

    protected long tagId;
    private boolean mainOnly;
    private long fromTime;

    @Inject
    public LoadTagFeedTask(final Context ctx, final SportsApi api, final FeedItemBuilder feedItemBuilder) {
        this.ctx = ctx;
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
    }

    /**
     * Must be called before run, which reads all four values; it returns this so the call can be
     * chained.
     */
    public LoadTagFeedTask withParams(final CacheType cacheType, long tagId, boolean mainOnly, long fromTime) {
        this.tagId = tagId;
        this.mainOnly = mainOnly;
        this.fromTime = fromTime;
        this.tagCacheType = cacheType;

        return this;
    }

    @Override protected BaseEvent<List<Item>> buildEvent() {
        // The second argument is true only when fromTime is 0, that is, when no start time was
        // set.
        return new LoadFeedEvent<>(tagCacheType, fromTime == 0);
    }

    @Override
    public List<Item> run(final TaskContext context) throws Exception {
        // mainOnly is sent to the API as 1 or 0; execute blocks the task's thread until the
        // response arrives.
        Response<FeedWrapper> response = api.getMixedFeed(tagId, 20, fromTime, types, mainOnly ? 1 : 0, 2).execute();

        // Any non-successful HTTP status becomes a NetworkException that carries the code, so the
        // task fails instead of returning an empty list.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to load tag feed, server returned error: " + response.code());
        }

        List<Feed> tagFeed = response.body().getFeed();

        return constructItems(tagFeed);
    }

    private List<Item> constructItems(List<Feed> tagFeed) {
        List<Item> result;

        // Empty input yields an immutable empty list, which callers may read but not add to.
        if(CollectionUtils.isEmpty(tagFeed)) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>(tagFeed.size());
            for (Feed feed : tagFeed) {
                // Entries with an empty title are dropped before their type is looked at.
                if(StringUtils.isEmpty(feed.getTitle())) {
                    continue;
                }

                DocType docType = DocType.byId(feed.getDocTypeId());
                // Doc types other than the four cases below add nothing, so such entries are left
                // out without notice.
                switch (docType) {
                    case NEWS:
                    case MATERIAL:
                    case BLOG_POST:
                        // The tag id is passed to the builder together with each entry.
                        result.add(feedItemBuilder.build(feed, tagId));
                        break;
                    case VIDEO:
                        result.add(buildVideoItem(ctx, feed));
                        break;
                }
            }
        }

        return result;
    }

    private FeedItem buildVideoItem(Context ctx, Feed model) {
        String image = model.getImageThumb();
        // The shown title comes from the HTML-decoded name, not from the title that was checked
        // for emptiness.
        CharSequence title = Html.fromHtml(model.getName());
        String time = FeedHelper.makePostedTime(ctx, model.getPostedTime()) ;

        return new FeedItem(model.getId()).withFeed(model).withTime(time).withTitle(title).withImage(image);
    }
}
