/*
 * Gives the app a Material Button with its own look, plus a matching one-line label. SportsButton
 * sets a minimum height, drops elevation, and takes its shape and colours from SportsTheme unless
 * the caller overrides them. SportsButtonText styles a label to sit inside that button's content.
 */
package ru.pelrorex.modules.compose.widget.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.theme.SportsTheme

object SportsButtonDefaults {
    /**
     * Applied through defaultMinSize, so it only sets a minimum where the parent gives none;
     * callers can still make the button taller.
     */
    val minHeight = 44.dp
}

/**
 * The app's filled button: accent background, rounded corners, minimum height 44dp.
 */
@Composable
fun SportsButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = SportsTheme.shapes.smallRounded,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = SportsTheme.colors.accent,
        contentColor = SportsTheme.colors.background,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    // Setting elevation to null turns off both the resting and the pressed shadow. The default
    // content colour is the theme background, so the label contrasts with the accent fill.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = SportsButtonDefaults.minHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        colors = colors,
        content = content,
    )
}

/**
 * One line of button text in the app's button style.
 */
@Composable
fun SportsButtonText(text: String, modifier: Modifier = Modifier) {
    // No colour is set, so the text takes the content colour that Button provides. Long text is
    // cut to one line with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
