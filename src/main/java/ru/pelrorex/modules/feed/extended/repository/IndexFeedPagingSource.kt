/*
 * Builds the index feed as a paging source. The first load (null key) takes the main list from
 * IndexFeedSource and adds ad placeholders, a post-editor call-to-action and an optional World Cup
 * banner to a copy of it. Later loads fetch endless-feed pages by key from
 * EndlessIndexFeedRepository. The main-list inserts run in a fixed order, and each one searches
 * the list as the earlier ones left it, so reordering them moves positions. Endless pages get
 * native ads at feed-wide positions kept in two instance counters, so pages must arrive in order
 * through one instance.
 */
package ru.pelrorex.modules.feed.extended.repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.datasource.params.list.EmptyListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.paginator.Paginator.Result
import ru.pelrorex.modules.core.util.paginator.Paginator.Source
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams
import ru.pelrorex.modules.feed.extended.cache.index.IndexFeedSource
import ru.pelrorex.modules.feed.extended.config.remoteconfig.SuggestedAppsRemoteConfig
import ru.pelrorex.modules.feed.extended.ui.items.PostEditorCtaItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig
import ru.pelrorex.modules.worldcup.ui.items.WorldCupBannerItem

class IndexFeedPagingSource @AssistedInject constructor(
    @Assisted private val sourceParams: IndexFeedSourceParams?,
    @Assisted("refresh") private val refresh: Boolean,
    @Assisted("firstAdItem") private val firstAdItem: () -> Item,
    private val appConfig: ApplicationConfig,
    private val dataSource: IndexFeedSource,
    private val endlessFeedRepo: EndlessIndexFeedRepository,
    private val showAd: ShowAdHolder,
    private val worldCupRemoteConfig: WorldCupRemoteConfig,
    private val suggestedAppsRemoteConfig: SuggestedAppsRemoteConfig,
) : Source<Int, Item> {

    /**
     * Feed-wide position, counting earlier endless rows and ads, of the last inserted ad; 0 means
     * no ad has been placed yet.
     */
    private var lastEndlessFeedAdIndex: Int = 0
    /**
     * Rows returned so far by endless pages, ads included; turns feed-wide ad positions into
     * indexes within the current page.
     */
    private var totalEndlessFeedItems: Int = 0

    override suspend fun load(key: Int?, loadSize: Int): Result.Data<Int, Item> {
        // Runs outside the try, so a null params object fails with IllegalStateException without
        // being logged.
        checkNotNull(sourceParams)
        return try {
            // A null key means the first page; any other key is the endless-feed key handed back
            // by the previous result.
            if (key == null) loadMainFeed()
            else loadEndlessFeed(key)
        } catch (e: CancellationException) {
            throw e // Always rethrow coroutine cancellation exceptions
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
            throw e
        }
    }

    private suspend fun loadMainFeed(): Result.Data<Int, Item> {
        val loaded = dataSource.getList(sourceParams!!, EmptyListParams, refresh)
        // The list is always copied, so the inserts never change the list that dataSource
        // returned.
        val list = loaded.toMutableList()
        insertMainAds(list)
        insertPostEditorCTA(list)
        insertWorldCupBanner(list)
        return Result.Data(list, nextKey = 7)
    }

    private suspend fun loadEndlessFeed(key: Int): Result.Data<Int, Item> {
        val result = endlessFeedRepo.getArticles(sourceParams!!.categoryId, key)
        val data = insertEndlessFeedAds(result.data)
        return Result.Data(data, nextKey = result.nextKey)
    }

    private fun insertMainAds(list: MutableList<Item>) {
        // No ads when ads are off or the list is empty; the four steps run in order, each on the
        // list left by the one before.
        if (!showAd.get() || list.isEmpty()) return
        insertFirstMainAd(list)
        insertSecondMainAd(list)
        insertThirdMainAd(list)
        insertFourthMainAd(list)
    }

    private fun insertFirstMainAd(list: MutableList<Item>) {
        val newsIndex = list.indexOfFirst { it.viewType == FeedItem.VIEW_TYPE_ARTICLE }
        val articlesIndex = list.indexOfFirst { it.viewType == FeedItem.VIEW_TYPE_NEWS }
        val newsSectionIndex = list.indexOfFirst {
            it is SectionButtonItem && it.buttonDocType == DocType.NEWS
        }

        // Example: the first VIEW_TYPE_ARTICLE item at 2 and the first VIEW_TYPE_NEWS item at 5
        // give position 3. With no VIEW_TYPE_NEWS item, articlesIndex is -1 and the range is
        // empty.
        val position = when {
            // первая статья идёт раньше первой новости — вставляем сразу после статьи
            newsIndex in 0..<articlesIndex -> newsIndex + 1
            // если подсаженные приложения выключены, вставляем после секции "Новости"
            newsSectionIndex >= 0 && !isSuggestedAppsAdEnabled -> newsSectionIndex + 1
            // во всех остальных случаях рекламу не вставляем
            else -> -1
        }
        if (position >= 0) list.add(position, firstAdItem())
    }

    private fun insertSecondMainAd(list: MutableList<Item>) {
        val index = list.indexOfFirst { it is SectionButtonItem && it.buttonDocType == DocType.NEWS }
        // Takes the slot after the news section button, which the first ad leaves free whenever
        // suggested apps are enabled.
        if (index >= 0 && isSuggestedAppsAdEnabled) {
            list.add(index + 1, UniteAdRequestItem.Custom(CustomAdTemplate.SUGGESTED_APPS))
        }
    }

    private fun insertThirdMainAd(list: MutableList<Item>) {
        var index = list.indexOfFirst { it.viewType == IndexVideoGalleryItem.VIEW_TYPE }
        if (index < 0) {
            index = list.indexOfFirst { it.viewType == FeedItem.VIEW_TYPE_POST }
        }
        // Goes one row above the target: a gallery at 6 puts the ad at 5. A target at 0, or no
        // target at all, gets no ad.
        if (index > 0) list.add(index - 1, UniteAdRequestItem.BigNative())
    }

    private fun insertFourthMainAd(list: MutableList<Item>) {
        list.add(UniteAdRequestItem.BigNative())
    }

    private fun insertPostEditorCTA(list: MutableList<Item>) {
        val index = list.indexOfLast { it is SectionButtonItem }
        // Placed after the last section button, with ads already counted; a button only at index 0
        // gets no CTA.
        if (index > 0) list.add(index + 1, PostEditorCtaItem())
    }

    private fun insertWorldCupBanner(list: MutableList<Item>) {
        if (sourceParams == null) return
        if (!worldCupRemoteConfig.isBannerEnabledForCategory(sourceParams.categoryId)) return
        val targetIndex = list.indexOfFirst { it is IndexMatchesBlockItem }
        // With no matches block, the banner goes to the top of the list.
        val insertIndex = if (targetIndex >= 0) targetIndex + 1 else 0
        list.add(insertIndex, WorldCupBannerItem())
    }

    private fun insertEndlessFeedAds(list: List<Item>): List<Item> {
        // With ads off, the page is returned as is and neither counter moves.
        if (!showAd.get()) return list
        val resultList = list.toMutableList()
        // The first ad goes at feed position 5, then one every 9 positions, leaving 8 rows between
        // ads.
        var nextAdIndex =
            if (lastEndlessFeedAdIndex == 0) ENDLESS_FEED_FIRST_AD_INDEX
            else lastEndlessFeedAdIndex + ENDLESS_FEED_REGULAR_AD_STEP + 1
        // The bound grows as ads are added, and <= lets an ad land at the page end. Trace: a first
        // page of 20 rows puts ads at 5 and 14, the counters become 14 and 22, and on the next
        // page the ad at 23 lands at local index 1.
        while (nextAdIndex <= totalEndlessFeedItems + resultList.size) {
            resultList.add(nextAdIndex - totalEndlessFeedItems, UniteAdRequestItem.BigNative())
            lastEndlessFeedAdIndex = nextAdIndex
            nextAdIndex += ENDLESS_FEED_REGULAR_AD_STEP + 1
        }
        totalEndlessFeedItems += resultList.size
        return resultList
    }

    private val isSuggestedAppsAdEnabled: Boolean
        get() {
            // Both a non-empty placement id and the remote flag are required.
            if (appConfig.appnextSuggestedAppsPlacementId.isNullOrEmpty()) return false
            else return suggestedAppsRemoteConfig.isEnabled()
        }

    @AssistedFactory
    interface Factory {

        fun create(
            sourceParams: IndexFeedSourceParams?,
            @Assisted("refresh") refresh: Boolean,
            @Assisted("firstAdItem") firstAdItem: () -> Item,
        ): IndexFeedPagingSource
    }

    companion object {
        private const val ENDLESS_FEED_FIRST_AD_INDEX = 5
        private const val ENDLESS_FEED_REGULAR_AD_STEP = 8
    }
}
