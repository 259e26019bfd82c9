/*
 * Holds two composable lambdas for the balance panel, each created once as a field of this object.
 * One is a payout button label in 12 sp text, and the other renders DonationsBalancePanel with
 * sample payout data.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.widget.buttons.SportsButtonText
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.ui.compose.preview.DonationPreviewData

internal object ComposableSingletonsDonationsBalancePanelKt {
    /**
     * Its RowScope receiver lets it fill a button's row content, and the label text is read from
     * resources each time it composes.
     */
    val lambda_1: @Composable RowScope.() -> Unit = { // this: RowScope
        SportsButtonText(
            text = stringResource(R.string.donations_payout),
            fontSize = 12.sp
        )
    }

    /**
     * The payout click handler is empty, so tapping payout here does nothing.
     */
    val lambda_2: @Composable () -> Unit = {
        DonationsBalancePanel(
            payout = DonationPreviewData.payoutInfo(),
            onPayoutClick = {}
        )
    }
}
