/*
 * Builds the app's text styles from a palette. getTypography fills both the Material Typography
 * slots and the app's own styles with the palette's onSurface colour, using grey for caption and
 * headlineSecondary. Because the colours are baked in, a dark palette needs its own typography
 * from getTypography. LocalSportsTypography defaults to a typography built from the light palette.
 */
package ru.pelrorex.modules.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app's Compose screens, coloured for the palette they were built from.
 */
@Immutable
class SportsTypography(
    val materialTypography: Typography,
    val headlineMedium: TextStyle,
    val headlineSecondary: TextStyle,
    val bodyLarge: TextStyle,
    val textField: TextStyle,
    val bottomSheetOption: TextStyle,
) {
    val h5: TextStyle get() = materialTypography.h5
    val h6: TextStyle get() = materialTypography.h6
    val body1: TextStyle get() = materialTypography.body1
    val body2: TextStyle get() = materialTypography.body2
    val caption: TextStyle get() = materialTypography.caption
}

fun getTypography(colors: SportsColors): SportsTypography {
    val text = colors.onSurface
    // Material slots not listed here keep Material's own defaults and do not get the palette
    // colour.
    val material = Typography(
        h5 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = text),
        h6 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, color = text),
        body1 = TextStyle(fontSize = 16.sp, color = text),
        body2 = TextStyle(fontSize = 14.sp, color = text),
        caption = TextStyle(fontSize = 12.sp, color = colors.gray75),
    )
    // headlineSecondary uses gray75, which is 0xFF757575 on a light palette.
    return SportsTypography(
        materialTypography = material,
        headlineMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = text),
        headlineSecondary = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colors.gray75),
        bodyLarge = TextStyle(fontSize = 17.sp, color = text),
        textField = TextStyle(fontSize = 16.sp, color = text),
        bottomSheetOption = TextStyle(fontSize = 16.sp, color = text),
    )
}

/**
 * Without a provider, text gets the light palette's text colour, even under a dark palette.
 */
val LocalSportsTypography = staticCompositionLocalOf { getTypography(getLightColors()) }
