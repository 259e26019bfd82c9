/*
 * Re-emits Unit for every source value, so a collector is told of each update without its content.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewModelMapFlow(
    private val source: Flow<Any?>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { collector.emit(Unit) }
    }
}
