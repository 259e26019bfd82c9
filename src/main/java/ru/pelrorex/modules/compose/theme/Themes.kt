/*
 * Builds the app theme: picks the dark or light palette, derives typography and default shapes,
 * and exposes them through the custom composition locals while also passing palette and typography
 * into MaterialTheme so stock components match.
 */
package ru.pelrorex.modules.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun SportsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) getDarkColors() else getLightColors()
    // Typography is built from the chosen palette, so it follows the dark or light choice.
    val typography = getTypography(colors)
    val shapes = getDefaultShapes()

    CompositionLocalProvider(
        LocalSportsColors provides colors,
        LocalSportsTypography provides typography,
        LocalSportsShapes provides shapes
    ) {
        MaterialTheme(
            colors = colors.materialColors,
            typography = typography.materialTypography
        ) {
            content()
        }
    }
}
