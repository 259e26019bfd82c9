/*
 * Draws one tappable bottom-sheet row: an icon, a 24dp gap, then a label, with the whole row as
 * the click target. An optional color tints both the icon and the text. When the color is left
 * unspecified, the icon falls back to the surrounding content color and alpha.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme

/**
 * The caller's modifier is applied after fillMaxWidth but before the minimum height, click
 * handling and padding, so the ripple covers the padded area and the row is at least 48dp tall.
 */
@Composable
fun SportsBottomSheetOption(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) = Row(
    Modifier
        .fillMaxWidth()
        .then(modifier)
        .defaultMinSize(minHeight = 48.dp)
        .clickable(onClick = onClick)
        .padding(horizontal = Dimens.defaultMargin, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        tint = if (color != Color.Unspecified) {
            color
        } else {
            // Matches Material's default icon tint, so an unspecified color keeps the icon in line
            // with the surrounding content.
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    )
    Spacer(Modifier.width(24.dp))
    Text(
        text = text,
        color = color,
        style = SportsTheme.typography.bottomSheetOption,
    )
}
