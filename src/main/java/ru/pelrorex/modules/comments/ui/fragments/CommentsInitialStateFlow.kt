package ru.pelrorex.modules.comments.ui.fragments

/** Maps paginator states to their initial load state. */
class CommentsInitialStateFlow(
    /** Upstream flow being mapped. */
    private val flow: kotlinx.coroutines.flow.Flow<ru.pelrorex.modules.core.util.paginator.Paginator.State>,
) : kotlinx.coroutines.flow.Flow<ru.pelrorex.modules.core.util.paginator.Paginator.LoadState> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ru.pelrorex.modules.core.util.paginator.Paginator.LoadState>) {
        // Cold wrapper: nothing is collected upstream until this flow is collected, and each
        // collection starts its own upstream collection.
        return flow.collect(CommentsInitialStateCollector(collector))
    }
}
