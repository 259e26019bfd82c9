/*
 * Wraps BasicTextField with the app's defaults. The text style comes from the theme's textField
 * style, and the cursor is painted in the theme's accent, which callers cannot change. Every other
 * argument passes through unchanged. The default decoration box just draws the inner field with
 * nothing around it.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ru.pelrorex.modules.compose.theme.SportsTheme

/**
 * A single-line text field without decoration, its cursor in the accent colour.
 */
@Composable
fun SportsSimpleTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = SportsTheme.typography.textField,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    // maxLines defaults from singleLine: 1 when true, Int.MAX_VALUE when false, so passing
    // singleLine false alone lifts the line limit. The defaults read SportsTheme, so outside a
    // provided theme they fall back to the light values.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(SportsTheme.colors.accent),
        decorationBox = decorationBox,
    )
}
