package ru.pelrorex.modules.statuses.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.paginator.Paginator

/** Emits the load state to show for each paginator state. */
internal class LoadStateCollector(private val collector: FlowCollector<Paginator.LoadState>) :
    FlowCollector<Paginator.State> {
    /**
     * While the initial page is loading or failed, its state wins; append progress shows only
     * after the first page is loaded.
     */
    override suspend fun emit(value: Paginator.State) {
        // Show the initial load state until it has loaded, then the append state.
        val state = value.initial.takeIf { initial -> initial !is Paginator.LoadState.Loaded }
        // If initial is Loaded, takeIf gives null and the append state is emitted instead.
        collector.emit(state ?: value.append)
    }
}
