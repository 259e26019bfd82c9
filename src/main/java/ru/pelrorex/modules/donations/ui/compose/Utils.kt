/*
 * Gives donation payout screens a shared rounded outline: a theme colour for the border and a
 * Modifier that draws it in the smallRounded shape, optionally clipping content to that same
 * shape.
 */
package ru.pelrorex.modules.donations.ui.compose

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.compose.theme.SportsColors
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.grayEE

val SportsColors.payoutBorderColor: Color
    @Composable
    get() = grayEE

@Composable
fun Modifier.payoutBorder(clip: Boolean = false): Modifier = this
    .border(
        width = 1.dp,
        color = SportsTheme.colors.payoutBorderColor,
        shape = SportsTheme.shapes.smallRounded,
    )
    .let {
        // When clip is true, content drawn after the border is cut to the same shape; otherwise
        // the bordered modifier is returned as is.
        if (clip) it.clip(SportsTheme.shapes.smallRounded) else it
    }
