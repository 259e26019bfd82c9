/*
 * Draws hint text for a text field, by default in the theme's textField style.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import ru.pelrorex.modules.compose.theme.SportsTheme

@Composable
fun TextFieldHint(
    text: String,
    style: TextStyle = SportsTheme.typography.textField
) {
    // Disabled content alpha is what dims the hint relative to entered text.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
        Text(
            text = text,
            style = style
        )
    }
}
