/*
 * Turns a collector of IntRange into a collector of Unit signals: each signal triggers a fresh
 * read of the list's visible range, which is passed on to the wrapped collector.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.IntRange

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterPageBinding
import ru.pelrorex.modules.utils.extensions.getVisibleRange

internal class VisibleRangeCollector(private val collector: FlowCollector<IntRange>, private val binding: FragmentMatchCenterPageBinding) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The range is read when the signal arrives, not cached, so it matches the list's layout
        // at that moment.
        collector.emit(binding.list.getVisibleRange())
    }
}
