/*
 * Fetches recommender feed pages and reports user interactions to the recommender service. Feed
 * loading sends a request filtered to the fixed source and maps the response into article items.
 * Items whose category id is 0 are tagged with the response section. Interaction reporting reads
 * that section back when the category gives no link. It then builds a content-and-action request,
 * skipping doc types that map to no content type.
 */
package ru.pelrorex.modules.feed.repositories.recommender

import android.content.Context
import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.feed.api.NewRecommenderApi
import ru.pelrorex.modules.feed.api.RecommenderInteraction
import ru.pelrorex.modules.feed.api.RecommenderInteraction.Action
import ru.pelrorex.modules.feed.api.model.media
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderContentType
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderFeedRequest
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderPagination
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderSendDataRequest
import ru.pelrorex.modules.feed.ui.builders.RecommenderItemsBuilder

class NewRecommenderRepository @Inject constructor(
        context: Context,
        appConfig: ApplicationConfig,
        authManager: AuthManager,
        private val androidId: String,
        private val api: Lazy<NewRecommenderApi>,
        private val mapper: RecommenderMapper,
        private val builder: RecommenderItemsBuilder,
        private val categoriesManager: CategoriesManager
) : RecommenderRepository(context, authManager, appConfig) {

    suspend fun loadRecommenderFeed(
            limit: Int,
            pagination: NewRecommenderPagination?
    ): PagingResult<NewRecommenderPagination, Item> {
        val filter = NewRecommenderFeedRequest.Filter(SOURCE)
        val request = NewRecommenderFeedRequest(
                source = SOURCE,
                limit = limit,
                pagination = pagination,
                filters = listOf(filter)
        )
        val response = api.get().getRecommenderFeed(request)
        val items = mapper.map(response.items).map { (response, feed) ->
            builder.buildArticle(feed).apply {
                // Storing the response section on the item lets createSendDataRequest use it as a
                // fallback section.
                if (feed.categoryId == 0L && response.section != null) {
                    putExtra(INNER_SECTION, response.section)
                }
            }
        }
        // A full page, meaning items at or above the limit, advances the returned pagination's
        // page by one. A short page returns null so paging ends. For example, limit 20 with 20
        // items gives page + 1.
        val responsePagination = if (items.size >= limit) {
            response.pagination.run { copy(page = page + 1) }
        } else {
            null
        }
        // The total is Int.MAX_VALUE, so the end of paging is signalled only by the null
        // pagination.
        return PagingResult(items, Int.MAX_VALUE, responsePagination)
    }

    override suspend fun sendRecommenderData(interaction: RecommenderInteraction) {
        // Interactions with no matching content type are dropped without a call.
        val request = createSendDataRequest(interaction) ?: return
        api.get().sendRecommenderData(request, androidId)
    }

    /**
     * Empty media, title, URL and creation-time values go through takeIfNotEmpty. A posted time of
     * zero or less yields no creation time, and a positive one is multiplied by 1000 before
     * formatDate.
     */
    private suspend fun createSendDataRequest(interaction: RecommenderInteraction): NewRecommenderSendDataRequest? {
        val type = RecommenderContentType.getByDocType(interaction.docType) ?: return null
        val feed = interaction.feed
        // The section prefers the category's non-empty link, then falls back to the section that
        // loadRecommenderFeed stored on the item.
        val section = categoriesManager.get(feed.categoryId)?.link.takeIfNotEmpty()
                ?: interaction.item?.getExtra(INNER_SECTION) as String?
        val content = NewRecommenderSendDataRequest.Content(
                id = interaction.contentId,
                type = type.value,
                image = feed.media.takeIfNotEmpty(),
                title = feed.title.takeIfNotEmpty(),
                section = section,
                commentCount = feed.commentCount,
                rate = feed.rateTotal,
                creationTime = feed.postedTime.takeIf { it > 0 }?.let { formatDate(it * 1000) }.takeIfNotEmpty(),
                url = feed.link.takeIfNotEmpty()
        )
        val action = NewRecommenderSendDataRequest.Action(
                name = interaction.action.getActionValue(),
                time = formatDate(interaction.time),
                extra = interaction.extra
        )
        return NewRecommenderSendDataRequest(
                domain = SOURCE,
                platform = PROJECT,
                uidAuth = getUidAuth(),
                content = content,
                action = action
        )
    }

    /**
     * The when is exhaustive, so any new Action constant needs its own name here.
     */
    private fun Action.getActionValue(): String = when (this) {
        Action.VIEW -> "view"
        Action.SCROLL -> "scroll"
        Action.RATE -> "rate"
        Action.COMMENT -> "comment"
        Action.SHARE -> "share"
        Action.TEASER_VIEW -> "teaser_view"
        Action.TEASER_CLICK -> "teaser_click"
    }

    companion object {

        private const val SOURCE = "sports"
        private const val PROJECT = "app"
        /**
         * This extra key is written by loadRecommenderFeed and read by createSendDataRequest.
         */
        private const val INNER_SECTION = "recommender_section"
    }
}
