package ru.pelrorex.modules.matchcenter.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns every source value into the current model.isActiveDay() flag, so one Boolean is emitted per
 * source value, even repeated ones.
 */
class ActiveDayFlagFlow<T>(
    private val source: Flow<T>,
    private val model: MatchCenterPageViewModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MappingCollector(collector, model))
    }

    private class MappingCollector<T>(
        private val collector: FlowCollector<Boolean>,
        private val model: MatchCenterPageViewModel,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(model.isActiveDay())
        }
    }
}
