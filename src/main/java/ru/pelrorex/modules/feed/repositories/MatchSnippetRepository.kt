/*
 * Fetches the match snippet for a match id from MatchSnippetApi, subscribing the RxJava 1 Single
 * on the IO scheduler so the request leaves the calling thread.
 */
package ru.pelrorex.modules.feed.repositories

import javax.inject.Inject
import ru.pelrorex.modules.feed.api.MatchSnippetApi
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippet
import rx.Single
import rx.schedulers.Schedulers

class MatchSnippetRepository @Inject constructor(private val api: MatchSnippetApi) {
    fun getSnippet(matchId: Long): Single<MatchSnippet> {
        return api.getMatchSnippet(matchId)
            .subscribeOn(Schedulers.io())
    }
}
