/*
 * Builds a FeedContentItem from a Feed that is already in memory, so no network call is made. The
 * caller stores the feed with withParams before the task runs, and run hands it to the injected
 * content builder. The result is published with the nested Event type that buildEvent returns.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.ui.builders.FeedContentBuilder;
import ru.pelrorex.modules.feed.ui.items.FeedContentItem;

public class BuildContentTask extends TaskBase<FeedContentItem> {

    private Feed feed;
    private FeedContentBuilder contentItemBuilder;

    @Inject
    public BuildContentTask(FeedContentBuilder contentItemBuilder) {
        this.contentItemBuilder = contentItemBuilder;
    }

    /**
     * Must be called before run. If it is not, run passes a null feed to the builder. Returns this
     * so the call can be chained.
     */
    public BuildContentTask withParams(Feed feed) {
        this.feed = feed;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public FeedContentItem run(TaskContext context) throws Exception {
        return contentItemBuilder.build(feed);
    }

    public static class Event extends BaseEvent<FeedContentItem> {
    }

}
