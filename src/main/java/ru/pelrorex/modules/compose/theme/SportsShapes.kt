/*
 * Holds the app's three corner shapes and exposes the default set through LocalSportsShapes.
 */
package ru.pelrorex.modules.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the app's Compose screens.
 */
@Immutable
class SportsShapes(
    val tinyRounded: Shape,
    val smallRounded: Shape,
    val fullRounded: Shape,
)

/**
 * Corners are 4dp and 8dp. A 50 percent radius rounds the short sides fully, giving pill-shaped
 * ends.
 */
fun getDefaultShapes() = SportsShapes(
    tinyRounded = RoundedCornerShape(4.dp),
    smallRounded = RoundedCornerShape(8.dp),
    fullRounded = RoundedCornerShape(percent = 50),
)

val LocalSportsShapes = staticCompositionLocalOf { getDefaultShapes() }
