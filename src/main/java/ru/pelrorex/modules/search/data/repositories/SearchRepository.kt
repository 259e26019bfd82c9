/*
 * Sends each search request to one of two remote sources: the GraphQL source when the
 * multilanguage API flag is on, the Retrofit source otherwise. Both search calls pass a tag-type
 * filter from the language features and an optional sport id from the application type.
 */
package ru.pelrorex.modules.search.data.repositories

import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.search.data.new_api.source.SearchGraphQlSource
import ru.pelrorex.modules.search.data.new_api.source.SearchRetrofitSource
import ru.pelrorex.modules.storage.model.match.TagType

/**
 * Each source sits behind dagger.Lazy, so this repository does not build it until a branch calls
 * get().
 */
class SearchRepository @Inject constructor(
    private val retrofitDataSource: Lazy<SearchRetrofitSource>,
    private val graphQlDataSource: Lazy<SearchGraphQlSource>,
    private val appConfig: ApplicationConfig,
    private val languageFeatures: LanguageFeatures,
) {

    /**
     * The flag is read on every call, so flipping it switches the source for the next request.
     * Results come back grouped by DocType.
     */
    suspend fun newSearch(query: String, page: Int): Map<DocType, PagingResult<Int, SearchResult>> =
        if (languageFeatures.useMultilangApi) {
            graphQlDataSource.get().newSearch(query, page, getTagTypes(), getSportId())
        } else {
            retrofitDataSource.get().newSearch(query, page, getTagTypes(), getSportId())
        }

    /**
     * Pages through a single DocType with a page size the caller picks. It uses the same filters
     * as newSearch so later pages match the first one.
     */
    suspend fun searchMore(query: String, type: DocType, page: Int, pageSize: Int): PagingResult<Int, SearchResult> =
        if (languageFeatures.useMultilangApi) {
            graphQlDataSource.get().searchMore(query, type, page, pageSize, getTagTypes(), getSportId())
        } else {
            retrofitDataSource.get().searchMore(query, type, page, pageSize, getTagTypes(), getSportId())
        }

    /**
     * Only the GraphQL branch gets the sport id; the Retrofit suggestions call takes no arguments.
     */
    suspend fun getSuggestions(): List<SuggestionTag> = if (languageFeatures.useMultilangApi) {
        graphQlDataSource.get().getSuggestions(getSportId())
    } else {
        retrofitDataSource.get().getSuggestions()
    }

    /**
     * When content is not supported, the filter is limited to players, tournaments and teams.
     */
    private fun getTagTypes(): List<TagType> {
        return if (languageFeatures.isContentSupported()) {
            listOf()
        } else {
            listOf(TagType.PLAYER, TagType.TOURNAMENT, TagType.TEAM)
        }
    }

    // The scores-and-video app restricts search to a single sport
    private fun getSportId(): Long? = if (appConfig.applicationType == ApplicationType.SCORES_AND_VIDEO) {
        208L
    } else {
        null
    }
}
