/*
 * Flow collector wrapper that forwards a value to the inner collector only when it equals
 * ModalBottomSheetValue.Hidden and drops every other sheet value.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector

class HiddenSheetFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value as ModalBottomSheetValue == ModalBottomSheetValue.Hidden) {
            collector.emit(value)
        }
    }
}
