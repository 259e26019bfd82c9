/*
 * Renders a centered empty-state screen with optional header, title, message and action slots. The
 * string overload turns each non-null string into a styled composable lambda and passes it to the
 * slot overload, which stacks the present slots in a full-size column. A null argument removes its
 * slot and the spacer that belongs to it.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.widget.buttons.SportsButtonText

@Composable
fun SportsZeroData(
    title: String?,
    message: String?,
    modifier: Modifier = Modifier,
    action: String? = null,
    onActionClick: () -> Unit = {},
    header: (@Composable () -> Unit)? = null,
) {
    // Each null string becomes a null slot, so the slot overload skips it; for example, title =
    // null with message = "x" shows the message without the 12dp gap.
    SportsZeroData(
        title = title?.let { { SportsZeroDataTitle(title) } },
        message = message?.let { { SportsZeroDataMesage(message) } },
        actions = action?.let {
            {
                Button(onClick = onActionClick) {
                    SportsButtonText(text = action)
                }
            }
        },
        modifier = modifier,
        header = header,
    )
}

@Composable
fun SportsZeroData(
    title: (@Composable () -> Unit)?,
    message: (@Composable () -> Unit)?,
    actions: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
) {
    // The default size and margin come before the caller's modifier, so that modifier is applied
    // inside the default padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.defaultMargin)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A header is followed by a 24dp gap even when no other slot is present.
        header?.let {
            header()
            Spacer(modifier = Modifier.height(24.dp))
        }
        title?.invoke()
        message?.let {
            // The 12dp gap is added only after a title; a header alone already has its own 24dp
            // gap.
            if (title != null) {
                Spacer(modifier = Modifier.height(12.dp))
            }
            message()
        }
        actions?.let {
            // The 32dp gap is added whenever actions are present, even when they are the only
            // slot.
            Spacer(modifier = Modifier.height(32.dp))
            actions()
        }
    }
}

@Composable
fun SportsZeroDataTitle(title: String) {
    // Full width lets the centered text alignment apply across the column's whole width.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
        )
    )
}

@Composable
fun SportsZeroDataMesage(message: String) {
    // Smaller gray text keeps the message visually below the title.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = message,
        color = SportsTheme.colors.gray75,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 14.sp,
        )
    )
}
