/*
 * Draws an operation outcome panel with a centered icon and message above a row of action buttons.
 * The two public composables choose a success or failure icon and fill the private OperationResult
 * layout's actions slot: success gets one filled button, failure a filled button plus a gray text
 * button. OperationResult paints the theme background, puts ClickBlocker behind the content and
 * lets the icon-and-text block take whatever height the actions leave.
 */
package ru.pelrorex.modules.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.compose.R
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.widget.buttons.SportsButton
import ru.pelrorex.modules.compose.widget.buttons.SportsButtonText
import ru.pelrorex.modules.compose.widget.buttons.SportsTextButton

/**
 * actionText defaults to the done string, resolved during composition; the single button spans the
 * actions column's full width.
 */
@Composable
fun OperationResultSuccess(
    text: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionText: String = stringResource(R.string.done),
) {
    OperationResult(
        painter = painterResource(R.drawable.ic_operation_result_success),
        text = text,
        modifier = modifier,
    ) {

        SportsButton(
            onClick = onActionClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            SportsButtonText(
                text = actionText,
            )
        }
    }
}

/**
 * The labels default to the retry and cancel strings; onPositiveActionClick drives the filled
 * button and onNegativeActionClick the text button stacked below it.
 */
@Composable
fun OperationResultFailure(
    text: String,
    onPositiveActionClick: () -> Unit,
    onNegativeActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    positiveActionText: String = stringResource(R.string.action_retry),
    negativeActionText: String = stringResource(R.string.action_cancel),
) {
    OperationResult(
        painter = painterResource(R.drawable.ic_operation_result_failure),
        text = text,
        modifier = modifier,
    ) {

        SportsButton(
            onClick = onPositiveActionClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            SportsButtonText(
                text = positiveActionText,
            )
        }

        // Only the content color is overridden, set to the theme's gray75; the other text button
        // colors keep their defaults.
        SportsTextButton(
            onClick = onNegativeActionClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                contentColor = SportsTheme.colors.gray75,
            ),
        ) {
            SportsButtonText(
                text = negativeActionText,
            )
        }
    }
}

@Composable
private fun OperationResult(
    painter: Painter,
    text: String,
    modifier: Modifier = Modifier,
    actions: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is applied to the inner Column rather than this Box, so any padding it
    // adds stays inside the painted background.
    Box(
        modifier = Modifier
            .background(SportsTheme.colors.background),
    ) {
        // Declared before the Column, so it is drawn underneath it; matchParentSize sizes it to
        // the Box without affecting how big the Box becomes.
        ClickBlocker(
            modifier = Modifier.matchParentSize(),
        )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this column the height left after actions() is measured, so the
            // icon and text center in that space while the actions sit at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // contentDescription is null, so accessibility services skip the icon;
                // ContentScale.Inside shrinks a taller drawable to 64dp but never enlarges a
                // smaller one.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.height(64.dp),
                    contentScale = ContentScale.Inside,
                )

                Spacer(
                    modifier = Modifier.height(24.dp),
                )

                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = SportsTheme.typography.bodyLarge,
                )
            }
            // Runs in the outer ColumnScope after the weighted column, so the buttons stack
            // beneath it in declaration order.
            actions()
        }
    }
}
