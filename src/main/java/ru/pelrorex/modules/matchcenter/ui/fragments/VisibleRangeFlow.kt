/*
 * Wraps a Unit signal flow so that collecting it yields visible ranges of the page list, leaving
 * the per-signal read to VisibleRangeCollector.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.IntRange

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterPageBinding

// Maps every upstream signal to the list's current visible range.
internal class VisibleRangeFlow(private val flow: Flow<Unit>, private val binding: FragmentMatchCenterPageBinding) : Flow<IntRange> {
    /**
     * Each collect subscribes to the upstream once and forwards its completion, errors and
     * cancellation unchanged, so this flow ends exactly when the signal flow does.
     */
    override suspend fun collect(collector: FlowCollector<IntRange>) = flow.collect(VisibleRangeCollector(collector, binding))
}
