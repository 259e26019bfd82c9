/*
 * Gives composables one place to read the current palette, text styles and shapes from their
 * composition locals.
 */
package ru.pelrorex.modules.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The palette, text styles and shapes of the enclosing SportsTheme.
 */
object SportsTheme {
    /**
     * Read-only getters that can only be used from composable code. With no provider, they return
     * the locals' default values.
     */
    val colors: SportsColors
        @Composable
        @ReadOnlyComposable
        get() = LocalSportsColors.current

    val typography: SportsTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalSportsTypography.current

    val shapes: SportsShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalSportsShapes.current
}
