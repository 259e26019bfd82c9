/*
 * Maps each non-null source value to the current time in milliseconds and drops nulls, so
 * collectors get one timestamp per non-null emission.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullTimestampFlow<T>(
    private val source: Flow<T>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(NotNullCollector(collector))
    }

    private class NotNullCollector<T>(
        private val collector: FlowCollector<Long>,
    ) : FlowCollector<T?> {

        override suspend fun emit(value: T?) {
            if (value != null) {
                // The clock is read at each emission.
                collector.emit(System.currentTimeMillis())
            }
        }
    }
}
