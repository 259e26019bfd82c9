package ru.pelrorex.modules.comments.ui.fragments

import ru.pelrorex.modules.core.util.extensions.getRelativePosition

/**
 * Converts each absolute list position into the position relative to the comments adapter
 * and forwards it downstream.
 */
class CommentsRelativePositionCollector(
    /** Downstream collector. */
    private val collector: kotlinx.coroutines.flow.FlowCollector<Int>,
    /** Fragment holding the adapters. */
    private val fragment: CommentsFragment,
) : kotlinx.coroutines.flow.FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Number is narrowed with toInt, so fractional or out-of-range values are truncated before
        // the relative position is computed from the fragment's current adapters.
        return collector.emit(getRelativePosition(fragment.adapters, fragment.commentsAdapter, value.toInt()))
    }
}
