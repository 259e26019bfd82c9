package ru.pelrorex.modules.comments.ui.fragments

/** Maps absolute list positions to positions relative to the comments adapter. */
class CommentsRelativePositionFlow(
    /** Upstream flow being mapped. */
    private val flow: kotlinx.coroutines.flow.Flow<Number>,
    /** Fragment holding the adapters. */
    private val fragment: CommentsFragment,
) : kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        // A new collector is created per collection, so each collect reads the fragment's adapters
        // afresh at emission time.
        return flow.collect(CommentsRelativePositionCollector(collector, fragment))
    }
}
