/*
 * Hides a modal bottom sheet when a Compose DisposableEffect is disposed.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetHideOnDispose(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : DisposableEffectResult {

    override fun dispose() {
        // dispose cannot suspend, so hide runs in a coroutine on the given scope and may finish
        // after dispose returns.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
