package ru.pelrorex.modules.matchcenter.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes source events through only while model.isActiveDay() is true at the moment of emission; events
 * arriving while inactive are dropped, not buffered.
 */
class ActiveDayFilterFlow(
    private val source: Flow<Unit>,
    private val model: MatchCenterPageViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(FilteringCollector(collector, model))
    }

    private class FilteringCollector(
        private val collector: FlowCollector<Unit>,
        private val model: MatchCenterPageViewModel,
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            if (model.isActiveDay()) {
                collector.emit(value)
            }
        }
    }
}
