/*
 * Loads a batch of blog posts for one tribune tab and builds FeedItem rows from them, passing the
 * tab on to FeedItemBuilder. withParams sets the tab, the category id and the from value. The tab
 * decides both the endpoint and the cache type of the event.
 */
package ru.pelrorex.task.feed;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.model.feed.FeedWrapper;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.api.params.FeedType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.feed.LoadFeedEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.tabs.TribuneTab;
import ru.pelrorex.util.exceptions.NetworkException;

public class LoadPostsTask extends TaskBase<List<FeedItem>> {

	private TribuneTab tab;

	private long selectedCategoryId;
	private int from;

	private SportsApi api;
	private FeedItemBuilder feedItemBuilder;

	@Inject
	public LoadPostsTask(SportsApi api, FeedItemBuilder feedItemBuilder) {
		this.api = api;
		this.feedItemBuilder = feedItemBuilder;
	}

	public LoadPostsTask withParams(TribuneTab tab, long selectedCategoryId, int from) {
		this.tab = tab;
		this.from = from;
		this.selectedCategoryId = selectedCategoryId;
		return this;
	}

	@Override
	protected BaseEvent<List<FeedItem>> buildEvent() {
		CacheType cacheType = CacheType.getPostsCacheType(tab);
		// tab must be non-null here because ordinal() is called on it. The ordinal depends on the
		// declaration order of TribuneTab, so reordering that enum changes the value sent in the
		// event.
		return new LoadFeedEvent<>(cacheType, tab.ordinal(), from == 0);
	}

	@Override
	public List<FeedItem> run(TaskContext context) throws NetworkException, IOException {
		Response<FeedWrapper> response;
		// HANDPICKED ignores the selected category and always sends 0L, ALL sends the selected
		// category, and any other tab reads the personal blog post feed.
		if (tab == TribuneTab.HANDPICKED) {
			response = api.getFeed(FeedType.HANDPICKED_POSTS.forList(), 0L, 30, from, 2).execute();
		} else if (tab == TribuneTab.ALL) {
			response = api.getFeed(FeedType.ALL_POSTS.forList(), selectedCategoryId, 30, from, 2).execute();
		} else {
			response = api.getPersonalFeed(FeedType.BLOGPOSTS.forList(), 30, from, 2).execute();
		}

		if (!response.isSuccessful()) {
			throw new NetworkException("Failed to load blog posts, server returned error: " + response.code());
		}

		List<Feed> posts = response.body().getFeed();
		for (Feed f : posts) {
			// Every post is stamped as BLOG_POST before building.
			f.setDocTypeId(DocType.BLOG_POST.id);
		}
		return feedItemBuilder.build(posts, selectedCategoryId, tab);
	}
}
