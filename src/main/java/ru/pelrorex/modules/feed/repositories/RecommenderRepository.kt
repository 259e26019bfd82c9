/*
 * Builds a recommendation request from the device id and the app's country code, sends it through
 * the lazily created RecommenderApi, and turns each returned content id and type into a DocInput.
 * The network call runs on the io scheduler, and results are observed on the main thread. If the
 * response has no results, the chain emits an empty list instead of an error.
 */
package ru.pelrorex.modules.feed.repositories

import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.feed.api.RecommenderApi
import ru.pelrorex.modules.feed.api.model.recommender.Domain
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderReturnData
import ru.pelrorex.modules.feed.api.model.recommender.ReturnData
import ru.pelrorex.modules.feed.type.DocInput
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class RecommenderRepository @Inject constructor(
    private val statsApi: Lazy<RecommenderApi>,
    private val appConfig: ApplicationConfig,
    private val androidId: String

) {
    fun fetchRecommenderIds(): Single<List<DocInput>> {

        // The country code for the application type is lowercased with the default locale before
        // it goes into the request's domain list.
        val code = CountryCode.getByApplicationType(appConfig.applicationType).codeName.lowercase(Locale.getDefault())

        val data = RecommenderReturnData(
            ReturnData(
                brandID = androidId,
                domain = Domain(listOf(code)),
                counter = 300,
                pShend = false,
                itemType = listOf("Post"),
                noOfItems = 8
            )
        )

        // Gson serializes the request only so it can be logged.
        Timber.d("Recommender API REQUEST: ${Gson().toJson(data)}")

        // This list is created once per fetchRecommenderIds call, outside the map, and the items
        // are collected into it.
        val newItems = mutableListOf<DocInput>()

        return statsApi.get()
            .fetchRecommenderIds(data = data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.result.isNotEmpty() }
            .map { items ->
                for (item in items.result) {
                    val id = item.contentId
                    // The content type is lowercased before it becomes the DocInput type.
                    val type = item.contentType.lowercase(Locale.getDefault())
                    newItems.add(createDocInput(id, type))
                }
                // toList returns a copy, so later changes to newItems do not reach the emitted
                // list.
                newItems.toList()
            }.toObservable().first(listOf())
    }

    private fun createDocInput(contentId: String, contentType: String) =
        DocInput.builder()
            .id(contentId)
            .type(contentType)
            .build()

    companion object
}
