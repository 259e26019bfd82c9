/*
 * Wraps a ModalBottomSheetState as a no-argument function that reads the sheet's current value
 * again on every call.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal class CurrentSheetValue(
    private val sheetState: ModalBottomSheetState,
) : () -> ModalBottomSheetValue {

    override fun invoke(): ModalBottomSheetValue {
        return sheetState.currentValue
    }
}
