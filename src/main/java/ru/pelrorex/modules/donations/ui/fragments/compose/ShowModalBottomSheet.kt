/*
 * Opens the given modal bottom sheet and must be called from a coroutine.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showModalBottomSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.show()
}
