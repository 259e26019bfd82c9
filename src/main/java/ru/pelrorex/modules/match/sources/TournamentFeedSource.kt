package ru.pelrorex.modules.match.sources

import java.util.Arrays
import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.loadTagFeedContent
import ru.pelrorex.modules.feed.cache.loadTagFeedList
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

/**
 * The feed of a tournament's tag page: the tag feed of the tournament's tag, paged by the last
 * item's timestamp, cached per tournament tag and feed types.
 */
class TournamentFeedSource @Inject constructor(
    private val api: FeedApi,
    private val localeHolder: ILocaleHolder,
    injector: Injector,
) : FeedDataSource<TournamentFeedSourceParams, TimestampListParams>(injector) {

    override val isMultiPage: Boolean
        get() = true

    override fun getCacheKey(sourceParams: TournamentFeedSourceParams): String {
        // The key includes the tag id and feed types so that different type filters keep separate
        // caches.
        return String.format(
            Locale.US,
            "tournament_feed_cache_%d_%s",
            sourceParams.tournamentTagId,
            Arrays.toString(sourceParams.feedTypes)
        )
    }

    override suspend fun loadFeedList(params: TournamentFeedSourceParams, listParams: TimestampListParams) =
        api.loadTagFeedList(params.tournamentTagId, params.feedTypes, params.mainOnly, listParams, localeHolder)

    // Only news, material and blog posts can load content.
    override suspend fun loadFeed(params: TournamentFeedSourceParams, itemParams: ItemParams) = api.loadTagFeedContent(itemParams)
}
