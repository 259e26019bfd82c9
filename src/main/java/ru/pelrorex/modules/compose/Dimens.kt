package ru.pelrorex.modules.compose

import androidx.compose.ui.unit.dp

/**
 * Spacing shared by the app's Compose screens.
 */
object Dimens {
    val defaultMargin = 16.dp
    val defaultMarginHalf = 8.dp
}
