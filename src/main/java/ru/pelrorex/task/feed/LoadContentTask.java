/*
 * Loads the full body of one feed entry and builds a FeedContentItem from it. withParams supplies
 * the document type, which picks the endpoint, and the entry id. run then executes the call
 * through ApiHelper and hands the resulting Feed to FeedContentBuilder.
 */
package ru.pelrorex.task.feed;

import javax.inject.Inject;

import retrofit2.Call;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.ContentType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.feed.FeedContentBuilder;
import ru.pelrorex.ui.items.feed.FeedContentItem;

public class LoadContentTask extends TaskBase<FeedContentItem> {

	private long id;
	private DocType docType;

	private SportsApi api;
	private FeedContentBuilder contentItemBuilder;

	@Inject
	public LoadContentTask(SportsApi api, FeedContentBuilder contentItemBuilder) {
		this.api = api;
		this.contentItemBuilder = contentItemBuilder;
	}

	public LoadContentTask withParams(DocType type, long feedId) {
		this.docType = type;
		this.id = feedId;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public FeedContentItem run(TaskContext context) throws Exception {
		Call<Feed> call;
		// NEWS and MATERIAL go to the generic content endpoint, with a ContentType mapped from the
		// doc type. Any other value, null included, is loaded as a blog post by id.
		if (docType == DocType.NEWS || docType == DocType.MATERIAL) {
			call = api.getFeedContent(ContentType.get(docType), id);
		} else {
			call = api.getBlogPostContent(id);
		}
		Feed newsContent = ApiHelper.execute(call);
		return contentItemBuilder.build(newsContent);
	}

	public static final class Event extends BaseEvent<FeedContentItem> {}
}
