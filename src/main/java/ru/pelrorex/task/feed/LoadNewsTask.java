/*
 * Fetches a batch of news entries from one of three sources, the personal feed, the main news list
 * or a single category, and turns them into FeedItem rows. The category id and from value set by
 * withParams drive both the request and the event built by buildEvent. A failed response raises a
 * NetworkException, and an empty personal feed raises a NoPersonalFeedException.
 */
package ru.pelrorex.task.feed;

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

public class LoadNewsTask extends TaskBase<List<FeedItem>> {

	private long selectedCategoryId;
	private int from;

	private SportsApi api;
	private FeedItemBuilder feedItemBuilder;

	@Inject
	public LoadNewsTask(SportsApi api, FeedItemBuilder feedItemBuilder) {
		this.api = api;
		this.feedItemBuilder = feedItemBuilder;
	}

	public LoadNewsTask withParams(long selectedCategoryId, int from) {
		this.from = from;
		this.selectedCategoryId = selectedCategoryId;
		return this;
	}

	@Override
	protected BaseEvent<List<FeedItem>> buildEvent() {
		// The second argument is true only when from is 0, so a call with from 35 gives false.
		return new LoadFeedEvent<>(CacheType.NEWS, from == 0);
	}

	@Override
	public List<FeedItem> run(TaskContext context) throws Exception {
		boolean personal = selectedCategoryId == Categories.PERSONAL_FEED.id;
		Response<FeedWrapper> response;
		if (personal) {
			response = api.getPersonalFeed(ListType.NEWS.value, 35, from, 2).execute();
		} else if (selectedCategoryId == Categories.MAIN_NEWS.id) {
			response = api.getFeed(ListType.MAIN_NEWS.value, Categories.ALL.id, 35, from, 2).execute();
		} else {
			response = api.getFeed(ListType.NEWS.value, selectedCategoryId, 35, from, 2).execute();
		}

		if (!response.isSuccessful()) {
			throw new NetworkException("Failed to load news, server returned " + response.code());
		}

		List<Feed> news = response.body().getFeed();
		if (personal && CollectionUtils.isEmpty(news)) {
			throw new NoPersonalFeedException();
		}

		for (Feed f : news) {
			// Each entry is forced to the NEWS document type before building.
			f.setDocTypeId(DocType.NEWS.id);
		}
		return feedItemBuilder.build(news, selectedCategoryId);
	}
}
