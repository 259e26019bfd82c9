package ru.pelrorex.modules.match.legacy.cache

import android.content.Context

import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.loadTagFeedContent
import ru.pelrorex.modules.feed.cache.loadTagFeedList
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem

/**
 * Feed data source for a team page. It loads the team's tag feed and can put the team's matches
 * ahead of the news.
 */
class TeamFeedSource @Inject constructor(
    private val ctx: Context,
    private val api: FeedApi,
    private val localeHolder: ILocaleHolder,
    private val favMatchManager: FavoriteMatchesManager,
    private val calendarBuilder: CalendarMatchItemBuilder,
    injector: Injector,
) : FeedDataSource<TeamFeedSourceParams, TimestampListParams>(injector) {

    override val isMultiPage: Boolean
        get() = true

    // The key depends only on mainOnly and the tag id, so two params that differ only in team id
    // share one cache entry.
    override fun getCacheKey(sourceParams: TeamFeedSourceParams): String =
        String.format(Locale.US, "team_feed_cache_%b_tag_id_%d", sourceParams.mainOnly, sourceParams.tagId)

    override suspend fun getList(sourceParams: TeamFeedSourceParams, listParams: TimestampListParams, reload: Boolean): List<Item> {
        val items = super.getList(sourceParams, listParams, reload)
        return if (sourceParams.withMatches) appendMatchesToStart(items, sourceParams, listParams) else items
    }

    // Pages of 30 items, paged by the timestamp of the last loaded item.
    override suspend fun loadFeedList(params: TeamFeedSourceParams, listParams: TimestampListParams) =
        api.loadTagFeedList(params.tagId, params.feedTypes, params.mainOnly, listParams, localeHolder)

    // Only news, material and blog posts can be loaded one at a time.
    override suspend fun loadFeed(params: TeamFeedSourceParams, itemParams: ItemParams) = api.loadTagFeedContent(itemParams)

    /**
     * Puts match rows, with an optional header, in front of the feed items, but only on the first
     * page (offset 0) and only when there are matches. Otherwise items is returned unchanged.
     */
    private suspend fun appendMatchesToStart(items: List<Item>, params: TeamFeedSourceParams, listParams: TimestampListParams): List<Item> {
        val matches = params.matches
        if (matches.isNullOrEmpty() || listParams.offset != 0) return items

        val result = ArrayList<Item>(items.size + matches.size + 1)
        if (params.withMatchesSectionName) {
            result.add(CalendarSectionItem(ctx.getString(R.string.actual_games)))
        }
        // Favourites are looked up from the last match's time. If that match starts before today
        // in UTC, the set is empty and no row is marked as a favourite.
        val favIds = getFavoriteMatchesIds(matches.last(), params.categoryId)
        matches.forEach { result.add(calendarBuilder.buildTeamFeedMatchItem(it, it.id in favIds)) }
        result.addAll(items)
        return result
    }

    private suspend fun getFavoriteMatchesIds(match: TeamInfo.Match, categoryId: Long): Set<Long> {
        val start = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC")).timeInMillis
        // The match time is in seconds, so it is multiplied by 1000 to compare with milliseconds.
        return if (match.time * 1000L >= start) favMatchManager.getMatchIds(categoryId, start).toSet() else emptySet()
    }
}
