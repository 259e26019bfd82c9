package ru.pelrorex.modules.comments.ui.fragments

/** Forwards the append load state of each paginator state. */
class CommentsAppendStateCollector(
    /** Downstream collector. */
    private val collector: kotlinx.coroutines.flow.FlowCollector<ru.pelrorex.modules.core.util.paginator.Paginator.LoadState>,
) : kotlinx.coroutines.flow.FlowCollector<ru.pelrorex.modules.core.util.paginator.Paginator.State> {
    override suspend fun emit(value: ru.pelrorex.modules.core.util.paginator.Paginator.State) {
        // Every upstream state is forwarded, including repeats of the same append state; no
        // deduplication happens here.
        return collector.emit(value.append)
    }
}
