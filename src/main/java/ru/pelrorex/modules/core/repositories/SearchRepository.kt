/*
 * Wraps the tag search and blog subscription endpoints. search is a suspend call passed straight
 * to the API. The other methods return Single values that run the request on the io scheduler and
 * deliver on the Android main thread, mapping each response to the list or Boolean the caller
 * needs.
 */
package ru.pelrorex.modules.core.repositories

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.core.api.model.search.universal.BlogSubscriptionInfo
import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig

/**
 * Репозиторий поиска
 */

class SearchRepository @Inject constructor(
    private val api: TagSearchApi,
    private val userApi: UserApi,
    private val appConfig: ApplicationConfig
) {

    suspend fun search(query: String?, tags: Int?, cat: Int?, noId: Int): List<SearchResultsBlock> {
        return api.newSearch(query, tags, cat, noId)
    }

    /**
     * Suggestions are flattened into a stream so each tag can be filtered, then collected back
     * into one list. Tribuna builds drop tags marked hideForTribuna, and other builds keep all of
     * them.
     */
    fun getSuggestions(): Single<List<SuggestionTag>> =
        api.loadSuggestions()
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .filter {
                // Скрываем для Tribuna подсказки с флагом hideForTribuna
                !(ApplicationConfig.isTribuna(appConfig) && it.hideForTribuna)
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map to isSubscribed comes after observeOn, so it runs on the main thread.
     */
    fun checkBlogSubscription(blogId: Long): Single<Boolean> =
        api.checkBlogSubscription(blogId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(BlogSubscriptionInfo::isSubscribed)

    /**
     * The Boolean is the Result's isSuccess flag. An error emitted by the API Single passes
     * through map unchanged instead of becoming false.
     */
    fun subscribeToBlog(blogId: Long): Single<Boolean> =
        api.subscribeToBlog(blogId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Result::isSuccess)

    /**
     * Same chain as subscribeToBlog: a successful response maps to isSuccess, and errors reach the
     * subscriber as Single errors.
     */
    fun unsubscribeFromBlog(blogId: Long): Single<Boolean> =
        api.unsubscribeFromBlog(blogId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Result::isSuccess)
}
