/*
 * Loads the extras shown around a feed entry, namely related entries, comments and tags, and packs
 * them into a FeedDetailsItem keyed by the id and document type from withParams. The response is
 * checked for success before the body is read. Related entries then pass through FeedItemBuilder
 * and comments through CommentItemBuilder.
 */
package ru.pelrorex.task.feed;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.model.feed.FeedDetails;
import ru.pelrorex.api.params.DetailsType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.CommentItemBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.items.feed.FeedDetailsItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.util.exceptions.NetworkException;

public class LoadDetailsTask extends TaskBase<FeedDetailsItem> {

	private long id;
	private DocType docType;

	private SportsApi api;
	private FeedItemBuilder feedItemBuilder;
	private CommentItemBuilder commentItemBuilder;

	@Inject
	public LoadDetailsTask(SportsApi api, FeedItemBuilder feedItemBuilder, CommentItemBuilder commentItemBuilder) {
		this.api = api;
		this.feedItemBuilder = feedItemBuilder;
		this.commentItemBuilder = commentItemBuilder;
	}

	public LoadDetailsTask withParams(DocType docType, long feedId) {
		this.docType = docType;
		this.id = feedId;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public FeedDetailsItem run(TaskContext context) throws Exception {
		// The endpoint variant comes from DetailsType.get(docType), so withParams must run first;
		// the error message below also reads docType.name.
		Response<FeedDetails> response = api.getFeedDetails(DetailsType.get(docType), id).execute();
		if (!response.isSuccessful()) {
			throw new NetworkException("Failed to load feed details of type " + docType.name + ", server returned code: " + response.code());
		}

		FeedDetails details = response.body();
		List<Feed> relatedNews = details.getRelated();
		// Related entries are all marked as NEWS before they are built, whatever type the main
		// entry has.
		for (Feed f : relatedNews) {
			f.setDocTypeId(DocType.NEWS.id);
		}

		List<FeedItem> related = feedItemBuilder.build(relatedNews);
		List<CommentItem> comments = commentItemBuilder.build(details.getComments());

		// The item reuses the requested id and docType, not values taken from the response.
		return new FeedDetailsItem(id, docType).withComments(comments).withRelatedFeed(related).withTags(details.getTags());
	}

	public static class Event extends BaseEvent<FeedDetailsItem> {}
}
