/*
 * Fills a team match screen's list: first a match header and a spinner, then a stats item, an
 * optional ad banner and a growing list of past matches that pages in as the user scrolls.
 * bind(MatchOnline) creates the adapter and marks loading; the host fetches data and calls
 * bind(TeamsMatches), which removes the spinner and appends items. Scrolling near the end calls
 * loadMoreMatches, which asks the host for five more starting from the last item's time. Items
 * outlive the view: onDestroyView keeps them so the next bind restores them, while reset discards
 * everything.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.TeamsMatches;
import ru.pelrorex.modules.match.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.ui.adapters.match.TeamsMatchesAdapter;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;
import ru.pelrorex.modules.match.ui.items.ProgressItem;
import ru.pelrorex.modules.match.ui.items.match.TeamsItem;
import ru.pelrorex.modules.match.ui.items.match.TeamsStatItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamsMatchesDelegate {

	protected RecyclerView recyclerView;
	protected LinearLayoutManager layoutManager;
	protected TeamsMatchesAdapter adapter;

	private Callback callback;

	/**
	 * Holds the adapter's list between onDestroyView and the next bind(MatchOnline).
	 */
	private List<Item> items;

	/**
	 * Goes false once a page comes back with no matches, which stops further paging.
	 */
	protected boolean canLoadNext = true;
	/**
	 * Blocks new page requests while one is pending; cleared when a page is bound, on reset and on
	 * onDestroyView.
	 */
	protected boolean loading;
	/**
	 * One-shot flags so the header, the stats and ad, and the section title are each added once
	 * across pages and view recreation; reset clears them.
	 */
	private boolean matchBinded;
	private boolean statBinded;
	private boolean sectionAdded;

	private final CalendarMatchItemBuilder itemBuilder;
	private final ImageLoader imageLoader;
	private final ShowAdHolder showAd;

	@Inject
	public TeamsMatchesDelegate(CalendarMatchItemBuilder itemBuilder, ImageLoader imageLoader, ShowAdHolder showAd) {
		this.showAd = showAd;
		this.itemBuilder = itemBuilder;
		this.imageLoader = imageLoader;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void onViewCreated(View view) {
		recyclerView = Views.find(view, R.id.recycler_view);

		SwipeRefreshLayout swipeRefreshLayout = Views.find(view, R.id.swipe_refresh_layout);

		Context context = recyclerView.getContext();

		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setHasFixedSize(true);

		RecyclerView.ItemDecoration itemDecoration = new SimpleListDividerDecorator(context, false);
		recyclerView.addItemDecoration(itemDecoration);

		recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager, swipeRefreshLayout) {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Only downward scrolls can reach the end, so upward ones are ignored.
				if (dy > 0) {
					onScrolledDown();
				}
			}

			void onScrolledDown() {
				final int lastPosition = layoutManager.findLastVisibleItemPosition();
				if (lastPosition == RecyclerView.NO_POSITION) return;
				if (!canLoadNext || loading) return;
				// Loads when the last visible row is within two of the end; with 20 items it fires
				// once row 18 is visible.
				if (lastPosition + 2 >= layoutManager.getItemCount()) {
					loadMoreMatches();
				}
			}
		});
	}

	public void onDestroyView() {
		recyclerView = null;
		layoutManager = null;
		if (adapter != null) {
			items = adapter.getItems();
			int size = items.size();
			// A trailing spinner is removed so a restored list does not show one while loading is
			// reset to false.
			if (size > 0 && items.get(size - 1) == ProgressItem.INSTANCE) {
				items.remove(size - 1);
			}
			adapter = null;
		}
		loading = false;
	}

	public void reset() {
		recyclerView.setVisibility(View.GONE);

		if (adapter != null) {
			recyclerView.swapAdapter(null, true);
			adapter = null;
		}

		items = null;
		loading = false;
		matchBinded = false;
		statBinded = false;
		sectionAdded = false;
	}

	public boolean shouldLoadMatches() {
		// True only until the first stats page is bound; later pages come from scrolling.
		return !statBinded;
	}

	public void bind(MatchOnline match) {
		// Returns when there is no view or an adapter is already set, so repeated match updates do
		// not rebuild the list.
		if (recyclerView == null || adapter != null) return;

		adapter = buildAdapter(recyclerView.getContext(), items);

		// On a fresh list the header and spinner are added and loading is set while the first page
		// is fetched; a restored list skips this because matchBinded stays true.
		if (!matchBinded) {
			adapter.addItems(new TeamsItem(match), ProgressItem.INSTANCE);
			matchBinded = true;
			loading = true;
		}

		recyclerView.setAdapter(adapter);
		recyclerView.setVisibility(View.VISIBLE);
	}

	public void bind(TeamsMatches teamsMatches) {
		if (recyclerView == null) return;

		Context context = recyclerView.getContext();

		// Removes the spinner added by bind(MatchOnline) or loadMoreMatches before appending
		// results.
		if (adapter.getLastItem() == ProgressItem.INSTANCE) {
			adapter.removeLastItem();
		}

		if (!statBinded) {
			TeamsMatches.FirstMatch firstMatch = teamsMatches.getFirstMatch();
			String firstMatchTime = null;
			if (firstMatch != null) {
				// The start time is scaled from seconds to the milliseconds DateUtils takes, e.g.
				// 1500000000 becomes 1500000000000.
				long millis = firstMatch.getStart() * 1000L;
				firstMatchTime = formatFirstMatchTime(context, millis);
			}

			adapter.addItem(new TeamsStatItem(teamsMatches, firstMatchTime));

			if (showAd.get()) {
				adapter.addItem(new MoPubBannerItem());
			}

			statBinded = true;
		}

		// An empty or missing page ends paging and also skips the section title, so the title only
		// ever sits above real matches.
		canLoadNext = !CollectionUtils.isEmpty(teamsMatches.getMatches());

		if (canLoadNext) {
			if (!sectionAdded) {
				Resources res = context.getResources();
				adapter.addItem(new CalendarSectionItem(res.getString(R.string.previous_games)));
				sectionAdded = true;
			}

			TeamsMatches.Match[] matches = teamsMatches.getMatches();
			adapter.addItems(buildItems(matches));
		}

		loading = false;
	}

	private void loadMoreMatches() {
		loading = true;

		Long from = null;

		Item lastItem = adapter.getLastItem();
		if (lastItem instanceof CalendarMatchItem) {
			CalendarMatchItem item = (CalendarMatchItem) lastItem;
			// Item time is divided down to seconds, e.g. 1500000000000 becomes 1500000000; with no
			// match item yet, from stays null.
			from = item.getTime() / 1000;
		}
		callback.loadMatches(from, 5);

		// The spinner goes last, where bind(TeamsMatches) looks for it.
		adapter.addItem(ProgressItem.INSTANCE);
	}

	private TeamsMatchesAdapter buildAdapter(Context context, List<Item> items) {
		TeamsMatchesAdapter adapter = new TeamsMatchesAdapter(context, adapterCallback, imageLoader);
		if (!CollectionUtils.isEmpty(items)) {
			adapter.setItems(items);
		}
		return adapter;
	}

	private List<Item> buildItems(TeamsMatches.Match[] matches) {
		List<Item> items = new ArrayList<>(matches.length);
		for (TeamsMatches.Match match : matches) {
			items.add(itemBuilder.build(match));
		}
		return items;
	}

	private TeamsMatchesAdapter.Callback adapterCallback = new TeamsMatchesAdapter.Callback() {
		@Override
		public void onSubscribeButtonClick(int position) {

		}

		@Override
		public void onCalendarIconClick(int position) {

		}

		@Override
		public void onMatchClick(int position) {
			// The position indexes the adapter's items, and that item's id is used as the match
			// id.
			long matchId = adapter.getItem(position).getId();
			Context context = recyclerView.getContext();
			MatchActivity.start(context, matchId);
		}

		@Override
		public void bindHeader(View view, int viewType) {

		}

		@Override
		public void onTeamClick(long tagId) {
			Context context = recyclerView.getContext();
			TeamActivity.start(context, tagId);
		}

		@Override
		public void onAdBind(LinearLayout banner) {
			callback.bindAd(banner);
		}
	};

	public interface Callback {
		void bindAd(LinearLayout banner);

		void loadMatches(Long time, int limit);
	}

	/**
	 * Flags 0 gives the default DateUtils format, which is placed into the pattern string.
	 */
	private static String formatFirstMatchTime(Context context, long time) {
		return context.getString(R.string.pattern_first_match_time,
				DateUtils.formatDateTime(context, time, 0));
	}

}
