package ru.pelrorex.modules.feed.repositories.recommender

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.apollo.RecommendersQuery
import ru.pelrorex.apollo.type.DocInput
import ru.pelrorex.modules.feed.api.model.Feed

class RecommenderGraphqlDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val recommenderMapper: RecommenderMapper
) {
    fun getRecommenders(
        items: List<DocInput>
    ): Single<List<Feed>> {
        // Subscribes on IO and delivers on the main thread. A document the mapper maps to null is
        // skipped, so the other documents still make the list.
        return Rx2Apollo.from(apolloClient.query(RecommendersQuery(items)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data as RecommendersQuery.Data }
            .flatMapIterable { it.documents }
            .map { it.fragments.getDocument }
            .flatMapIterable { listOfNotNull(recommenderMapper.map(it)) }
            .toList()
    }
}
