/*
 * Shows one padded row with the current balance on the left and a payout button on the right. The
 * caption and the balance, formatted from payout.balanceRubles, sit in a column that fills the
 * free width. The button passes onPayoutClick straight through and is enabled only while
 * payout.payoutAvailable is true.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.widget.buttons.SportsButton
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.DonationsPayoutInfo
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils

@Composable
fun DonationsBalancePanel(
    payout: DonationsPayoutInfo,
    onPayoutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface {
        // The caller's modifier is applied to this Row, so any size or padding it adds goes inside
        // the Surface, ahead of the built-in full width and padding.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.defaultMargin, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1F) gives the column all the width left after the spacer and the button, so a
            // long balance narrows the text rather than pushing the button out.
            Column(
                modifier = Modifier
                    .weight(1F),
            ) {
                Text(
                    text = stringResource(id = R.string.donations_current_balance),
                    color = SportsTheme.colors.gray75,
                    style = SportsTheme.typography.body2,
                )

                Text(
                    text = DonationsUtils.formatBalance(payout.balanceRubles, true),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 32.sp,
                    )
                )
            }

            // This spacer keeps a fixed gap between the column and the button.
            Spacer(modifier = Modifier.width(Dimens.defaultMargin))

            // The row aligns its children to the top, but this override centres the button against
            // the two-line column.
            SportsButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = payout.payoutAvailable,
                shape = SportsTheme.shapes.fullRounded,
                onClick = onPayoutClick,
            ) {
                Text(text = stringResource(id = R.string.donations_payout))
            }
        }
    }
}
