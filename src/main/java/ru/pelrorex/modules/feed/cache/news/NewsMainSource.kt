/*
 * Serves the main-news feed for a category: list pages come from the "mainnews" endpoint, while
 * single items are fetched from "news" and tagged NEWS. getList wraps the base class result. When
 * remote config enables pinning and the first page is requested, it moves the first fresh
 * morning-digest FeedItem to the top and marks it pinned. A morning digest is recognized by its
 * title pattern, its age and its Moscow-time publish hour, and any failure during the check counts
 * as no match.
 */
package ru.pelrorex.modules.feed.cache.news

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode
import kotlin.text.Regex

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.config.remoteconfig.MorningDigestAbRemoteConfig
import ru.pelrorex.modules.feed.ui.items.FeedItem

@Suppress("BlockingMethodInNonBlockingContext")
class NewsMainSource @Inject constructor(
        private val api: FeedApi,
        private val morningDigestRemoteConfig: MorningDigestAbRemoteConfig,
        injector: Injector
): NewsSource(injector) {

    override fun getCacheKey(sourceParams: CategorySourceParams): String {
        return String.format(Locale.US, "main_news_cache_%d", sourceParams.categoryId)
    }

    override suspend fun loadFeedList(sourceParams: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        val categoryId = sourceParams.categoryId
        return api.getFeed("mainnews", categoryId, listParams.offset, listParams.count).unwrap()
    }

    override suspend fun loadFeed(sourceParams: CategorySourceParams, itemParams: ItemParams): Feed {
        return api.getFeedContent("news", itemParams.id).apply {
            docTypeId = DocType.NEWS.id
        }
    }

    override suspend fun getList(sourceParams: CategorySourceParams, listParams: OffsetListParams, refresh: Boolean): List<Item> {
        val list = super.getList(sourceParams, listParams, refresh)
        // Only the page at offset 0 is reordered; later pages and disabled config return the base
        // list as is.
        return if(morningDigestRemoteConfig.isPinEnabled && listParams.offset == 0) pinMorningDigest(list)
        else list
    }

    private fun pinMorningDigest(list: List<Item>): List<Item> {
        // Captured once, so every item is judged against the same instant.
        val now = Instant.now()
        val morningDigestItemIndex = list.indexOfFirst { item ->
            item is FeedItem && isMorningDigest(item, now)
        }

        // With no matching item the original list is returned unchanged.
        if(morningDigestItemIndex < 0) return list

        val morningDigestItem = list[morningDigestItemIndex] as FeedItem

        // The reordering happens on a copy, but the pinned flag is set on the item object itself,
        // which the original list also holds.
        return list.toMutableList().also {
            morningDigestItem.pinned = true
            it.removeAt(morningDigestItemIndex)
            it.add(0, morningDigestItem)
        }
    }

    // A morning digest is published between 9:00 and 9:20 Moscow time and is pinned for at most 90 minutes.
    private fun isMorningDigest(item: FeedItem, now: Instant) : Boolean =
        try {
            // Ages are whole minutes: published at 9:10 Moscow time, the item still qualifies at
            // 10:40 (90) but not at 10:41 (91). A title qualifies only if it ends with the
            // pattern's phrase, optionally followed by a period.
            item.feed.title.matches(MORNING_DIGEST_TITLE_REGEX) && ChronoUnit.MINUTES.between(Instant.ofEpochSecond(item.timestamp), now) <= 90 &&
                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(item.timestamp), ZoneId.of("Europe/Moscow")).let {
                        // Accepts 9:00 through 9:19:59 local time; 9:20 itself is excluded.
                        it.hour == 9 && it.minute < 20
                    }
        } catch (ex: Exception) {
            // Any exception, for example while reading the title or timestamp, makes the item
            // count as not a digest rather than failing the list.
            false
        }

    companion object {
        /**
         * The regex is compiled on first use with no synchronization.
         */
        private val MORNING_DIGEST_TITLE_REGEX by lazy(LazyThreadSafetyMode.NONE) { Regex(".* и другие новости( утра)?\\.?$") }
    }
}
