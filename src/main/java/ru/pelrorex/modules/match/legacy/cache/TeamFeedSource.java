package ru.pelrorex.modules.match.legacy.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.legacy.cache.AbstractFeedDataSource;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.TeamApi;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem;
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem;
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Feed data source for a team page. It loads the team's tag feed and can put the team's matches
 * ahead of the news.
 */
public class TeamFeedSource extends AbstractFeedDataSource<TeamFeedParams> {
	private Context ctx;
	private FeedApi api;
	private TeamApi teamApi;
	private CalendarMatchItemBuilder calendarBuilder;
	private FavoritesManager favoritesManager;

	@Inject
	public TeamFeedSource(Context ctx,
	    FeedApi api,
	    TeamApi teamApi,
	    FeedItemBuilder feedItemBuilder,
	    FeedCacheManager cacheManager,
	    FavoritesManager favoritesManager,
	    CalendarMatchItemBuilder calendarBuilder,
	    ShowAdHolder showAdHolder) {
		super(feedItemBuilder, cacheManager, showAdHolder);
		this.ctx = ctx;
		this.api = api;
		this.teamApi = teamApi;
		this.calendarBuilder = calendarBuilder;
		this.favoritesManager = favoritesManager;
	}

	@Override
	public String getCacheKey(TeamFeedParams params) {
		// The key depends only on mainOnly and the tag id, so two params that differ only in team
		// id share one cache entry.
		return String.format(Locale.US, "team_feed_cache_%d_tag_id_%d", params.getMainOnly(), params.getTagId());
	}

	@Override
	public String getPreferencesKey(TeamFeedParams params) {
		return String.format(Locale.US, "key_team_feed_last_cache_time_%d_tag_id_%d", params.getMainOnly(), params.getTagId());
	}

	@Override
	public Observable<List<Feed>> getLoadListObservable(TeamFeedParams params) {
		// Requests 30 items per page, paged by the timestamp of the last loaded item.
		return api
		  .getTagFeed(
		    params.getTagId(),
		    30,
		    params.getLastItemTimestamp(),
		    FeedApi.typesAll,
		    params.getMainOnly(),
		    2
		  )
		  .map(FeedWrapper::unwrap);
	}

	@Override
	public Observable<Feed> getLoadItemObservable(TeamFeedParams params) {
		// Only news, material and blog posts can be loaded one at a time. Any other doc type gives
		// an error observable rather than throwing.
		switch (params.getDocType()) {
			case NEWS:
				return api.getFeedContent("news", params.getId()).map(feed -> feed.setDocTypeId(DocType.NEWS.getId()));

			case MATERIAL:
				return api.getFeedContent("material", params.getId())
				    .map(feed -> feed.setDocTypeId(DocType.MATERIAL.getId()));

			case BLOG_POST:
				return api.getBlogPostContent(params.getId())
				    .map(feed -> feed.setDocTypeId(DocType.BLOG_POST.getId()));

			default:
				return Observable.error(new IllegalStateException("can not load feed content, wrong doc type specified: " +
				    params.getDocType().getTypeName()));
		}
	}

	public Observable<TeamInfo> getTeamInfo(TeamParams params) {
		// The request runs on the IO scheduler.
		return teamApi.getInfo(params.getTeamTagId()).subscribeOn(Schedulers.io());
	}

	/**
	 * Puts match rows, with an optional header, in front of the feed items, but only on the first
	 * page (offset 0) and only when there are matches. Otherwise items is returned unchanged. If
	 * the bookmaker block belongs to one of the matches, it goes right after that match and the
	 * remaining matches are left out.
	 */
	public List<Item> appendMatchesToStart(List<Item> items,
	    BookmakerSmallBlockItem bookmakerItem,
	    TeamFeedParams params,
	    boolean isCalendar,
	    boolean showMatchesHeader) {
		// Nothing is added on later pages, so match rows show only once, at the top.
		if (CollectionUtils.emptyOrNull(params.getMatches()) || params.getOffset() != 0) {
			return items;
		}

		int size = CollectionUtils.notEmpty(items) ? items.size() : 0;
		TeamInfo.Match[] matches = params.getMatches();
		List<Item> result = new ArrayList<>(size + matches.length + 1);

		if (showMatchesHeader) {
			CalendarSectionItem actualGamesHeader = new CalendarSectionItem(ctx.getString(R.string.actual_games));
			result.add(actualGamesHeader);
		}

		// Favourites are looked up from the last match's time. If that match starts before today
		// in UTC, the set is empty and no row is marked as a favourite.
		Set<Long> favIds = getFavoriteMatchesIds(matches[matches.length - 1], params.getCategoryId());

		for (TeamInfo.Match match : matches) {
			Long matchId = match.getId();
			// Only buildMatchItem gives a FeedMatchItem. The cast in the else branch assumes the
			// calendar builder returns a FlagmanFeedMatchItem.
			// The match row right above the bookmaker block has no divider.
			boolean showDivider = !(null != bookmakerItem && bookmakerItem.getMatchId() == match.getId());
			Item it = isCalendar
			          ? calendarBuilder.buildTeamFeedMatchItem(match, favIds.contains(matchId))
			          : buildMatchItem(match, params.getTagId(), showDivider);
			if (it != null) {
				if (it instanceof FeedMatchItem) {
					((FeedMatchItem) it).setFavorite(favIds.contains(matchId));
				} else {
					((FlagmanFeedMatchItem) it).setFavorite(favIds.contains(matchId));
				}
			}
			result.add(it);

			// Once the matching bookmaker block is placed, its match row loses the divider and the
			// loop stops.
			if (null != bookmakerItem && bookmakerItem.getMatchId() == match.getId()) {
				result.add(bookmakerItem);
				if (it instanceof FlagmanFeedMatchItem) {
					((FlagmanFeedMatchItem) it).setShowDivider(false);
				}
				break;
			}
		}
		result.addAll(items);

		return result;
	}

	/**
	 * Copies the match and both teams' fields into a row item. currentTeamTagId marks which side
	 * is the viewed team.
	 */
	private FeedMatchItem buildMatchItem(TeamInfo.Match match, long currentTeamTagId, boolean showDivider) {
		// The legacy match command carries no penalty shoot-out score, so both stay at 0, the
		// item's "none" value.
		return new FeedMatchItem(
				currentTeamTagId,
				match.getId(),
				match.getTournamentName(),
				match.getState(),
				match.getStateId(),
				MatchStatus.forValue(match.getStatusId()),
				match.getStatusName(),
				match.getTime(),
				match.getResult(),
				false,
				match.getCommand1().getName(),
				match.getCommand1().getTagId(),
				match.getCommand2().getTagId(),
				0,
				0,
				match.getCommand1().getScore(),
				match.getCommand1().isPenaltyWin() ? 1 : 0,
				match.getCommand1().getLogo(),
				match.getCommand2().getName(),
				match.getCommand2().getScore(),
				match.getCommand2().isPenaltyWin() ? 1 : 0,
				match.getCommand2().getLogo(),
				showDivider,
				null,
				false,
				false,
				FeedMatchItem.Companion.getVIEW_TYPE_TEAM());
	}

	/**
	 * Returns an empty set without a lookup when the match starts before the start of the current
	 * UTC day.
	 */
	private Set<Long> getFavoriteMatchesIds(TeamInfo.Match match, long categoryId) {
		Set<Long> favIds = new HashSet<>();
		Calendar start = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));

		// The match time is in seconds, so it is multiplied by 1000 to compare with milliseconds,
		// e.g. 1700000000 becomes 1700000000000.
		if (match.getTime() * 1000L >= start.getTimeInMillis()) {
			favIds = loadFavoriteMatchIds(start, categoryId);
		}
		return favIds;
	}

	/**
	 * Blocking call: it must not run on the main thread.
	 */
	private Set<Long> loadFavoriteMatchIds(Calendar calendar, long categoryId) {
		Set<Long> favIds = new HashSet<>();
		for (Favorite favorite : favoritesManager.getMatchesBlocking(calendar.getTimeInMillis(), categoryId)) {
			favIds.add(favorite.getObjectId());
		}
		return favIds;
	}
}
