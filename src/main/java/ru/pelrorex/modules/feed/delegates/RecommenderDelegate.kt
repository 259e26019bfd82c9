/*
 * Loads recommendations in two steps: loadRecommenderIds gets document ids from
 * RecommenderRepository, and loadRecommenderContent passes a list of those ids to the GraphQL
 * repository to get feed items, which are delivered on the Android main thread.
 */
package ru.pelrorex.modules.feed.delegates

import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.data.RecommenderGraphqlRepository
import ru.pelrorex.modules.feed.repositories.RecommenderRepository
import ru.pelrorex.modules.feed.type.DocInput
import javax.inject.Inject

class RecommenderDelegate @Inject constructor(
    private val repository: Lazy<RecommenderRepository>,
    private val graphqlRepository: RecommenderGraphqlRepository
) {

    /**
     * Dagger's Lazy creates the RecommenderRepository on the first get() and returns the same
     * instance after that.
     */
    fun loadRecommenderIds(): Single<List<DocInput>> =
        repository.get()
            .fetchRecommenderIds()


    fun loadRecommenderContent(ids: List<DocInput>): Single<List<Item>> =
        Single.just(ids).flatMap {
            graphqlRepository.getRecommenders(it)
        }.observeOn(AndroidSchedulers.mainThread())

}
