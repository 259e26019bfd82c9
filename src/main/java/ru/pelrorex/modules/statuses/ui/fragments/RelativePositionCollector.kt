/*
 * Converts each position of the combined list into a position within the comments adapter before
 * passing it downstream; RelativePositionFlow installs one per collection.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.extensions.getRelativePosition

/** Emits each list position as a position inside the comments adapter. */
internal class RelativePositionCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: StatusFragment,
) : FlowCollector<Int> {
    override suspend fun emit(position: Int) {
        // Reads fragment.adapters on every emit, so the adapter list current at that moment is
        // used.
        val value =
            getRelativePosition(
                fragment.adapters,
                fragment.commentsAdapter,
                position,
            )
        collector.emit(value)
    }
}
