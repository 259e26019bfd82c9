/*
 * Draws an empty Box that swallows all touch input, for laying over content that must not react to
 * taps.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClickBlocker(modifier: Modifier = Modifier) {
    // The Box has no content, so its area comes only from the modifier the caller passes.
    Box(
        modifier = modifier
            // Consumes every touch event so nothing underneath receives it
            .pointerInteropFilter {
                true
            }
    )
}
