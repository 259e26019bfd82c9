/*
 * Wraps a flow of ModalBottomSheetValue so that every collection goes through a
 * HiddenSheetFilterCollector.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalBottomSheetValueFilterFlow(
    private val flow: Flow<ModalBottomSheetValue>
): Flow<ModalBottomSheetValue> {
    override suspend fun collect(collector: FlowCollector<ModalBottomSheetValue>) {
        // The flow is cold: each collect call subscribes to the source again, with a new wrapper
        // around the caller's collector.
        flow.collect(
            collector = HiddenSheetFilterCollector(
                collector
            )
        )
    }
}
