/*
 * Turns a Feed that the caller already holds into a FeedContentItem through the injected
 * FeedContentBuilder, without any request to the server. withParams must set the feed before the
 * task runs, and results are reported through the nested Event type.
 */
package ru.pelrorex.task.feed;

import javax.inject.Inject;

import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.feed.FeedContentBuilder;
import ru.pelrorex.ui.items.feed.FeedContentItem;

public class BuildContentTask extends TaskBase<FeedContentItem> {

	private Feed feed;
	private FeedContentBuilder contentItemBuilder;

	@Inject
	public BuildContentTask(FeedContentBuilder contentItemBuilder) {
		this.contentItemBuilder = contentItemBuilder;
	}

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
		// Passes on whatever withParams stored, so running the task without calling it hands null
		// to the builder.
		return contentItemBuilder.build(feed);
	}

	public static class Event extends BaseEvent<FeedContentItem> {}
}
