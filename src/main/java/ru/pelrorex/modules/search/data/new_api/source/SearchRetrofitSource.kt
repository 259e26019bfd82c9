/*
 * Runs searches against the universal search API and returns results grouped by document type. The
 * two search calls build the same comma-joined filter parameter and pass each block's items
 * through the same blog subscription step. newSearch loads the first page of every type block.
 * searchMore loads one type from a given offset. Blog results get subscription flags from the user
 * API, and only for authorized users.
 */
package ru.pelrorex.modules.search.data.new_api.source

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.search.data.api.services.UniversalSearchApi
import ru.pelrorex.modules.storage.model.match.TagType

class SearchRetrofitSource @Inject constructor(
    private val api: UniversalSearchApi,
    private val userApi: UserApi,
    private val languageFeatures: LanguageFeatures,
    private val authManager: AuthManager,
    private val appConfig: ApplicationConfig
) {

    suspend fun getSuggestions(): List<SuggestionTag> {
        // A suggestion flagged hideForTribuna is dropped only when the config is Tribuna, and any
        // other suggestion is kept.
        return api.loadSuggestions()
            .filter { !(ApplicationConfig.isTribuna(appConfig) && it.hideForTribuna) }
    }

    suspend fun newSearch(
        query: String,
        limit: Int,
        filters: List<TagType>,
        tagId: Long?
    ): LinkedHashMap<DocType, OffsetPagingResult<SearchResult>> {
        val allTypesParam = filters.toParam()

        // A null type id with offset 0 requests every type at once. Blocks with an unknown
        // docTypeId or an unsupported type are skipped, and the LinkedHashMap keeps the order of
        // the remaining blocks from the response.
        return api.newSearch(query, null, 0, limit, allTypesParam, tagId)
            .mapNotNull { block ->
                val type = DocType.byIdOrNull(block.docTypeId)
                    ?.takeIf(::isDocTypeSupported)
                    ?: return@mapNotNull null

                val results = completeResultsWithUserData(type, block.items)

                type to OffsetPagingResult(results, block.total, 0)
            }
            .toMap(LinkedHashMap())
    }

    suspend fun searchMore(
        query: String,
        type: DocType,
        offset: Int,
        limit: Int,
        filters: List<TagType>,
        tagId: Long?
    ): OffsetPagingResult<SearchResult> {
        val filtersParam = filters.toParam()

        // Only the first block is read. first() throws NoSuchElementException if the response list
        // is empty.
        return api.newSearch(query, type.id, offset, limit, filtersParam, tagId)
            .first()
            .let { result ->
                val items = completeResultsWithUserData(type, result.items)
                OffsetPagingResult(items, result.total, offset)
            }
    }

    private suspend fun completeResultsWithUserData(
        type: DocType,
        items: List<SearchResult>
    ) = when (type) {
        DocType.BLOG -> {
            // Skipping here avoids the subscription request when the user is signed out or the
            // block is empty.
            if (!authManager.isUserAuthorized || items.isEmpty()) items
            else completeBlogsWithSubscriptionInfo(items)
        }
        else -> items
    }

    private suspend fun completeBlogsWithSubscriptionInfo(items: List<SearchResult>): List<BlogSearchResult> {
        // Every item in a BLOG block must be a BlogSearchResult, or this cast throws.
        val blogItems = items.map { it as BlogSearchResult }
        val blogIds = blogItems.map { it.blogId }
        val subs = userApi.checkBlogSubscriptions(blogIds).associate { it.blogId to it.isSubscribed }

        // Items are updated in place, and a blog missing from the subscription response is marked
        // as not subscribed.
        return blogItems.onEach { blog ->
            blog.subscribed = subs[blog.blogId] ?: false
        }
    }

    private fun isDocTypeSupported(type: DocType): Boolean {
        // When content is unsupported, only TAG blocks pass.
        return languageFeatures.isContentSupported() || type == DocType.TAG
    }

    private fun List<TagType>.toParam(): String? {
        // Each filter's value is joined with commas, so two filters with values a and b give
        // "a,b".
        return map { it.value }.joinToString(",").takeIfNotEmpty()
    }
}
