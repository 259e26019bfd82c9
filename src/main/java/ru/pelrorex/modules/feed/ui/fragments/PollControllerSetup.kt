/*
 * Suspending callback that hands each PollController it is invoked with to
 * FeedContentAdapter.setupPoll, letting a flow collection configure the adapter.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter
import ru.pelrorex.modules.feed.ui.viewmodels.PollController

class PollControllerSetup(
    private val adapter: FeedContentAdapter
) : suspend (PollController) -> Unit {
    override suspend fun invoke(controller: PollController) {
        adapter.setupPoll(controller)
    }
}
