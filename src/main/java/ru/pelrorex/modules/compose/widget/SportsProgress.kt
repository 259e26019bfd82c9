/*
 * Shows the view-based ProgressView in Compose through AndroidView, which builds it once from the
 * composition's context.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.pelrorex.modules.core.ui.view.ProgressView

@Composable
fun SportsProgress(
    modifier: Modifier = Modifier,
) = AndroidView(
    factory = { context ->
        ProgressView(context)
    },
    modifier = modifier
)
