/*
 * Sends recommender data to the server through an API that Dagger creates on first use.
 */
package ru.pelrorex.modules.core.repositories

import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.recommender.RecommenderSendData
import ru.pelrorex.modules.core.api.services.RecommenderStatsApi

/**
 * Репозиторий, реализующий работу с данными рекомендательной системы
 */
class RecommenderStatsRepository @Inject constructor(
    private val statsApi: Lazy<RecommenderStatsApi>,
) {
    /**
     * Отправка данных рекомендательной системы на сервер
     */
    fun sendRecommenderData(sendData: RecommenderSendData): Completable {
        // Calling get() here rather than in the constructor defers creating the API until the
        // first send. The request runs on the IO scheduler, and completion or error is delivered
        // on the Android main thread.
        return statsApi.get()
            .sendRecommenderData(sendData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
