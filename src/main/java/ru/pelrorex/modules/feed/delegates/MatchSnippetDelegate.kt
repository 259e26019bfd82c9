/*
 * Loads a match snippet by id, has the builder turn it into UI items, and wraps them in a bundle
 * tagged with the same id; subscribers receive the result on the Android main thread.
 */
package ru.pelrorex.modules.feed.delegates

import javax.inject.Inject

import ru.pelrorex.modules.feed.repositories.MatchSnippetRepository
import ru.pelrorex.modules.feed.ui.builders.MatchSnippetBuilder
import ru.pelrorex.modules.feed.ui.items.matchsnippet.MatchSnippetItemsBundle

import rx.Single
import rx.android.schedulers.AndroidSchedulers

class MatchSnippetDelegate @Inject constructor(
    private val matchSnippetRepository: MatchSnippetRepository,
    private val matchSnippetBuilder: MatchSnippetBuilder
) {
    fun loadMatchSnippet(id: Long): Single<MatchSnippetItemsBundle> = matchSnippetRepository
        .getSnippet(id)
        .map { matchSnippetBuilder.buildItems(id, it) }
        .map { MatchSnippetItemsBundle(id, it) }
        .observeOn(AndroidSchedulers.mainThread())
}
