/*
 * Fetches recommended documents over GraphQL and turns them into feed list items. getRecommenders
 * sends the given DocInput list as one RecommendersQuery through Apollo's Rx2 adapter. The request
 * runs on the io scheduler and its result is delivered on the Android main thread. Each returned
 * document passes through RecommenderMapper, then RecommenderItemsBuilder builds an article item
 * from it, and the items are gathered into a single list.
 */
package ru.pelrorex.modules.feed.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.RecommendersQuery
import ru.pelrorex.modules.feed.type.DocInput
import ru.pelrorex.modules.feed.ui.builders.RecommenderItemsBuilder

/**
 * Keeps no state beyond the injected Apollo client and item builder; each call builds its own
 * query.
 */
class RecommenderGraphqlRepository @Inject constructor(
        private val apolloClient: ApolloClient,
        private val builder: RecommenderItemsBuilder
) {
    /**
     * Each post document becomes one article item; a non-post document maps to null and is
     * skipped.
     */
    fun getRecommenders(items: List<DocInput>): Single<List<Item?>> =
            Rx2Apollo.from(apolloClient
                    .query(RecommendersQuery.builder()
                            .items(items)
                            .build()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.data() }
                    .flatMapIterable { it.documents() }
                    .flatMapIterable { listOfNotNull(RecommenderMapper.map(it.fragments().document)) }
                    .map { feed ->
                        feed.docTypeId = DocType.BLOG_POST.id
                        // The type id was just forced to blog post, so buildArticle treats every
                        // mapped document as a blog post whatever its own type field says; toList
                        // then emits one list, which is empty when no document maps.
                        builder.buildArticle(feed)
                    }
                    .toList()
                    .toObservable()
                    .first(mutableListOf())
}
