/*
 * Wraps a comments paging source and inserts ad and app-review request items into each loaded
 * page. load forwards to the wrapped source, then addAds walks the page and counts first-tier
 * comments. The counter persists across pages, so ad slots continue where the previous page
 * stopped. Before the first non-empty page a banner is added when ads are shown. At selected
 * first-tier comments a small native ad or the review prompt is inserted.
 */
package ru.pelrorex.modules.comments.repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.comments.ui.items.CommentAppReviewItem
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.core.util.paginator.Paginator

class CommentsSourceAdsDecorator @AssistedInject constructor(
    @Assisted val source: CommentsPagingSource,
    @Assisted adsEnabled: Boolean,
    adHolder: ShowAdHolder,
    private val appReviewManager: AppReviewManager
) : Paginator.Source<String, Item> {

    @AssistedFactory
    interface Factory {

        fun create(source: CommentsPagingSource, adsEnabled: Boolean): CommentsSourceAdsDecorator

    }

    companion object

    /**
     * Fixed at construction: ads need both the caller's flag and the holder's answer.
     */
    private val showAds = adsEnabled && adHolder.get()
    /**
     * Running count of first-tier comments across every page loaded by this instance. A zero value
     * also marks that the top banner is still due.
     */
    private var firstTierLoadedCount = 0

    override suspend fun load(id: String?, count: Int): Paginator.Result.Data<String, Item> {
        val rawResult = source.load(id, count)

        return addAds(rawResult)
    }

    private fun addAds(data: Paginator.Result.Data<String, Item>): Paginator.Result.Data<String, Item> {
        val showReviewRequest = appReviewManager.shouldShowNativeCommentRequest()
        // отключено
        if (!showAds && !showReviewRequest) return data

        val items = data.data.toMutableList()

        // The count is still zero only until the first page with items, so at most that page gets
        // the banner. An empty page leaves it for a later one.
        if (firstTierLoadedCount == 0 && showAds && items.isNotEmpty()) {
            items.add(0, UniteAdRequestItem.Banner())
        }

        var index = 0
        while (index < items.size) {
            val item = items[index]
            if (item is CommentItem && item.tier == CommentTier.ONE) {
                if (isPlaceForAd(firstTierLoadedCount)) {

                    // проверяем запрос отзыва
                    val requestItem: Item? = if (showReviewRequest && firstTierLoadedCount == 2) {
                        CommentAppReviewItem()
                    } else if (showAds) {
                        createAdRequestItem()
                    } else null
                    // добавляем объект
                    if (requestItem != null) items.add(index, requestItem)
                }
                firstTierLoadedCount++
            }
            index++
        }

        // nextKey passes through unchanged, so paging still follows the wrapped source.
        return Paginator.Result.Data(items, data.nextKey)
    }

    fun createAdRequestItem() = UniteAdRequestItem.SmallNative(false)

    // место после 2-го комментария первого уровня и далее каждые 8
    private fun isPlaceForAd(index: Int) = index >= 2 && (index - 2) % 8 == 0

}
