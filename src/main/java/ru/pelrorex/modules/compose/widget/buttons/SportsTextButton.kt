/*
 * Renders a Material Button styled as a text button by default, with a height floor taken from
 * SportsButtonDefaults.minHeight. It can also switch off minimum touch target enforcement for this
 * button only. Every argument is passed straight through to Button, apart from the modifier, which
 * gains the height floor.
 */
package ru.pelrorex.modules.compose.widget.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SportsTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    noMinimumTouchTarget: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // The inherited flag is ANDed with the negated parameter, so this parameter can only turn
    // enforcement off, never back on. For example, inherited true with noMinimumTouchTarget true
    // gives false, and inherited false always stays false.
    val minTouchTargetEnforced = LocalMinimumInteractiveComponentEnforcement.current
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides (minTouchTargetEnforced && !noMinimumTouchTarget)
    ) {
        // The height floor is appended after the caller's modifier. It only raises the height when
        // nothing else already makes the button at least that tall.
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(
                minHeight = SportsButtonDefaults.minHeight
            ),
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            content = content
        )
    }
}
