/*
 * Builds a recommender request from the app's country domain, the device id and optional content
 * filters, and sends it through the lazily obtained RecommenderApi. The returned items become
 * DocInput values, the type that RecommenderGraphqlDataSource.getRecommenders takes.
 */
package ru.pelrorex.modules.feed.repositories.recommender

import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.apollo.type.DocInput
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.feed.api.RecommenderApi
import ru.pelrorex.modules.feed.api.model.recommender.ContentFilters
import ru.pelrorex.modules.feed.api.model.recommender.Domain
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderRequest
import ru.pelrorex.modules.feed.api.model.recommender.ReturnData
import timber.log.Timber

class RecommenderRestDataSource @Inject constructor(
    private val statsApi: Lazy<RecommenderApi>,
    private val appConfig: ApplicationConfig,
    private val androidId: String
) {
    /**
     * A threshold of zero or below sets no filter for that field; with no ids either, the request
     * carries no content filters.
     */
    fun fetchRecommenderIds(
        limit: Int,
        ids: List<Long>? = null,
        threshold1: Int = 0,
        threshold2: Int = 0,
        threshold3: Int = 0
    ): Single<List<DocInput>> {
        // One domain: the lowercased country code name for the configured application type.
        val domains = listOf(CountryCode.getByApplicationType(appConfig.applicationType).codeName.toLowerCase())
        val contentFilters = createContentFilters(ids, threshold1, threshold2, threshold3)
        val returnData = ReturnData(
            randomSet = androidId,
            domain = Domain(domains),
            returnNum = limit,
            groupsWeight = listOf("Post"),
            contentFilters = contentFilters
        )
        val recommenderRequest = RecommenderRequest(returnData)
        Timber.d("Recommender API REQUEST: ${Gson().toJson(recommenderRequest)}")
        val newItems = mutableListOf<DocInput>()

        // The Lazy yields RecommenderApi only here, once a request is built. An empty result is
        // filtered out, so the Maybe completes without a value.
        return statsApi.get().fetchRecommenderIds(recommenderRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.result.isNotEmpty() }
            .map { response ->
                response.result.forEach { recommenderItem ->
                    newItems.add(
                        DocInput(
                            type = recommenderItem.contentType.toLowerCase(),
                            id_long = recommenderItem.contentId
                        )
                    )
                }
                // Each content type is lowercased and its content id kept as id_long; a copy of
                // the list is emitted.
                newItems.toList()
            }
            .toObservable()
            // An empty result falls back to an empty list
            .first(emptyList())
    }

    private fun createContentFilters(
        ids: List<Long>?,
        threshold1: Int,
        threshold2: Int,
        threshold3: Int
    ): ContentFilters?{
        // Example: (null, 0, 0, 0) gives null.
        if((ids.isNullOrEmpty())
            && threshold1 <=0
            && threshold2 <=0
            && threshold3 <=0){
            return null
        } else {
            // Positive thresholds pass on, the first two as strings (5 becomes ">= 5") and the
            // third as a number. Ids pass as given, even when empty, once any threshold is
            // positive.
            return ContentFilters(
                ids,
                if (threshold1 > 0) ">= $threshold1" else null,
                if (threshold2 > 0) ">= $threshold2" else null,
                if (threshold3 > 0) threshold3 else null
            )
        }
    }

    private companion object
}
