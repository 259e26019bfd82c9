/*
 * Fetches one batch of article entries from SportsApi, either from the personal feed or from a
 * single category, and converts them into FeedItem rows with FeedItemBuilder. withParams stores
 * the category id and the from value, which both run and buildEvent read, so it has to be called
 * first. A server error becomes a NetworkException, and an empty personal feed becomes a
 * NoPersonalFeedException.
 */
package ru.pelrorex.task.feed;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.model.feed.FeedWrapper;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.api.params.ListType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.feed.LoadFeedEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.exceptions.NetworkException;
import ru.pelrorex.util.exceptions.NoPersonalFeedException;

public class LoadArticlesTask extends TaskBase<List<FeedItem>> {

	private long selectedCategoryId;
	private int from;

	private SportsApi api;
	private FeedItemBuilder feedItemBuilder;

	@Inject
	public LoadArticlesTask(SportsApi api, FeedItemBuilder feedItemBuilder) {
		this.api = api;
		this.feedItemBuilder = feedItemBuilder;
	}

	public LoadArticlesTask withParams(long selectedCategoryId, int from) {
		this.from = from;
		this.selectedCategoryId = selectedCategoryId;
		return this;
	}

	@Override
	protected BaseEvent<List<FeedItem>> buildEvent() {
		// The flag is true only when from is 0, so a request with from 20 yields an event with
		// false.
		return new LoadFeedEvent<>(CacheType.ARTICLES, from == 0);
	}

	@Override
	public List<FeedItem> run(TaskContext context) throws NetworkException, IOException {
		// For the personal feed, no category id is sent to the server.
		boolean personal = selectedCategoryId == Categories.PERSONAL_FEED.id;
		Response<FeedWrapper> response;
		if (personal) {
			response = api.getPersonalFeed(ListType.ARTICLES.value, 10, from, 2).execute();
		} else {
			response = api.getFeed(ListType.ARTICLES.value, selectedCategoryId, 10, from, 2).execute();
		}

		if (!response.isSuccessful()) {
			throw new NetworkException("Failed to load articles, server returned error: " + response.code());
		}

		List<Feed> articles = response.body().getFeed();
		// Only the personal feed treats an empty list as an error; an empty category list goes on
		// and is built as it is.
		if (personal && CollectionUtils.isEmpty(articles)) {
			throw new NoPersonalFeedException();
		}

		for (Feed f : articles) {
			// Every entry is stamped with the MATERIAL document type before building, overwriting
			// whatever the server sent.
			f.setDocTypeId(DocType.MATERIAL.id);
		}
		return feedItemBuilder.build(articles, selectedCategoryId);
	}
}
