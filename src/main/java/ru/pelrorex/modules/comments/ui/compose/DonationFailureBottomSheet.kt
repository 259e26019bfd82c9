/*
 * Builds the bottom sheet shown when a donation attached to a comment fails, offering four ways to
 * proceed. The composable holds no state: each option row only forwards its click to the matching
 * callback, so the caller decides what retrying, sending without donation, editing or deleting do.
 * Content is a vertically scrollable column with a centered header (icon, title, explanation)
 * above a divider and the option rows, which appear in the same order as the callbacks are
 * declared.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.widget.SportsBottomSheetContainer
import ru.pelrorex.modules.compose.widget.SportsBottomSheetOption

@Composable
fun DonationErrorBottomSheetContent(
    onRetryDonationClick: () -> Unit,
    onSendWithoutDonationClick: () -> Unit,
    onChangeCommentClick: () -> Unit,
    onDeleteCommentClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container hands its scaffold padding to this lambda. Only the top value is used, and
    // only for the header, so this code gives the option rows below no extra margin.
    SportsBottomSheetContainer(modifier = modifier) { scaffoldPaddingValues ->
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header column fills the width so CenterHorizontally can center the icon and
            // texts, while the outer column keeps Alignment.Start for the option rows.
            Column(
                modifier = Modifier
                    .padding(
                        start = Dimens.defaultMargin,
                        top = scaffoldPaddingValues.calculateTopPadding(),
                        end = Dimens.defaultMargin,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Lowering LocalContentAlpha to the disabled level makes Icon draw the line
                // graphic dimmed. The provider scope limits this to the icon alone.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                    Icon(
                        painter = painterResource(R.drawable.ic_line),
                        contentDescription = null,
                    )
                }

                Spacer(Modifier.height(Dimens.defaultMarginHalf))

                Text(
                    text = stringResource(R.string.donation_failure_title),
                    style = SportsTheme.typography.h6
                )

                Spacer(Modifier.height(Dimens.defaultMarginHalf))

                Text(
                    text = stringResource(R.string.donation_failure_text),
                    color = SportsTheme.colors.gray75
                )

                // A fixed 24 dp gap, unlike the theme-based half margins, separates the
                // explanation from the divider.
                Spacer(Modifier.height(24.dp))
            }

            Divider(color = SportsTheme.colors.divider)

            Spacer(Modifier.height(Dimens.defaultMarginHalf))

            // Each option's onClick is the caller's lambda passed straight through, so no
            // confirmation or dismissal happens here.
            SportsBottomSheetOption(
                painter = painterResource(id = R.drawable.ic_ruble),
                text = stringResource(id = R.string.donation_failure_retry),
                onClick = onRetryDonationClick,
            )

            SportsBottomSheetOption(
                painter = painterResource(id = R.drawable.ic_ruble_crossed),
                text = stringResource(id = R.string.donation_failure_send_without_donation),
                onClick = onSendWithoutDonationClick,
            )

            SportsBottomSheetOption(
                painter = painterResource(id = R.drawable.ic_edit_outline),
                text = stringResource(id = R.string.donation_failure_change_comment),
                onClick = onChangeCommentClick,
            )

            // Only the delete option overrides the color, using the theme error color to mark it
            // as the destructive action.
            SportsBottomSheetOption(
                painter = painterResource(id = R.drawable.ic_comment_delete),
                text = stringResource(id = R.string.donation_failure_delete),
                onClick = onDeleteCommentClick,
                color = SportsTheme.colors.error,
            )

            // This spacer matches the one above the first option, so the list has equal
            // half-margin padding at both ends.
            Spacer(Modifier.height(Dimens.defaultMarginHalf))
        }
    }
}
