/*
 * Suspending callback that passes each MatchSnippetController it receives to
 * FeedContentAdapter.setupMatchSnippet, so the adapter can be configured from a flow collection.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.snippet.MatchSnippetController
import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter

class MatchSnippetControllerSetup(
    private val adapter: FeedContentAdapter
) : suspend (MatchSnippetController) -> Unit {
    override suspend fun invoke(controller: MatchSnippetController) {
        adapter.setupMatchSnippet(controller)
    }
}
