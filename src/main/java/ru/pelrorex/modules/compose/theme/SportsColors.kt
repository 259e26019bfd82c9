/*
 * Defines the app palette for Compose. SportsColors wraps a Material Colors set with four extra
 * colours and forwards the most used Material slots. getLightColors and getDarkColors build the
 * two palettes, and the gray extensions pick a shade by isLight. LocalSportsColors carries the
 * palette down the tree and falls back to the light palette when nothing is provided.
 */
package ru.pelrorex.modules.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's palette: Material colours plus the app's own accent, divider, secondary background
 * and scrim.
 */
@Immutable
class SportsColors(
    val materialColors: Colors,
    val accent: Color,
    val divider: Color,
    val backgroundSecondary: Color,
    val scrim: Color,
) {
    /**
     * Forwarded from materialColors, which lightColors builds as light and darkColors builds as
     * dark.
     */
    val isLight: Boolean get() = materialColors.isLight
    val primary: Color get() = materialColors.primary
    val onPrimary: Color get() = materialColors.onPrimary
    val background: Color get() = materialColors.background
    val surface: Color get() = materialColors.surface
    val onSurface: Color get() = materialColors.onSurface
    val error: Color get() = materialColors.error
}

/**
 * Each gray resolves per palette: a light palette gives 0xFF757575 and a dark one gives
 * 0xFFA0A0A0.
 */
val SportsColors.gray75: Color get() = if (isLight) Color(0xFF757575) else Color(0xFFA0A0A0)

val SportsColors.grayD8: Color get() = if (isLight) Color(0xFFD8D8D8) else Color(0xFF4A4A4A)

val SportsColors.grayEE: Color get() = if (isLight) Color(0xFFEEEEEE) else Color(0xFF3A3A3A)

val SportsColors.grayF5: Color get() = if (isLight) Color(0xFFF5F5F5) else Color(0xFF2C2C2C)

/**
 * The accent repeats the Material secondary colour. The scrim is black at alpha 0x99, which is 153
 * of 255.
 */
fun getLightColors() = SportsColors(
    materialColors = lightColors(
        primary = Color(0xFF1A1A1A),
        primaryVariant = Color(0xFF000000),
        secondary = Color(0xFF0A8D3E),
        onPrimary = Color(0xFF1A1A1A),
        background = Color.White,
        surface = Color.White,
        onSurface = Color(0xFF1A1A1A),
        error = Color(0xFFE53935),
    ),
    accent = Color(0xFF0A8D3E),
    divider = Color(0xFFE0E0E0),
    backgroundSecondary = Color(0xFFF5F5F5),
    scrim = Color(0x99000000),
)

fun getDarkColors() = SportsColors(
    materialColors = darkColors(
        primary = Color(0xFFEEEEEE),
        primaryVariant = Color.White,
        secondary = Color(0xFF2FB463),
        onPrimary = Color(0xFFEEEEEE),
        background = Color(0xFF1E1E1E),
        surface = Color(0xFF242424),
        onSurface = Color(0xFFEEEEEE),
        error = Color(0xFFEF5350),
    ),
    accent = Color(0xFF2FB463),
    divider = Color(0xFF3A3A3A),
    backgroundSecondary = Color(0xFF121212),
    scrim = Color(0x99000000),
)

/**
 * This is a static local, so replacing the provided palette recomposes the whole subtree below the
 * provider instead of tracking individual reads.
 */
val LocalSportsColors = staticCompositionLocalOf { getLightColors() }
