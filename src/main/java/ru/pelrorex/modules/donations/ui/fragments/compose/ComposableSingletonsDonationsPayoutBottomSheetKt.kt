/*
 * Holds composable lambdas for the payout bottom sheet: confirm and cancel button labels, a help
 * icon, and a render of DonationsPayoutBottomSheet with sample data. Each lambda is an object
 * field built once, so every use shares the same instance.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.pelrorex.modules.compose.widget.buttons.SportsButtonText
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.ui.compose.preview.DonationPreviewData

internal object ComposableSingletonsDonationsPayoutBottomSheetKt {
    /**
     * No font size is passed, unlike the balance panel and bank card labels, so SportsButtonText's
     * default size applies.
     */
    val lambda_1: @Composable RowScope.() -> Unit = { // this: RowScope
        SportsButtonText(
            text = stringResource(R.string.donations_payout_confirm)
        )
    }

    /**
     * Uses the general action_cancel string, not a donations-specific one.
     */
    val lambda_2: @Composable RowScope.() -> Unit = { // this: RowScope
        SportsButtonText(
            text = stringResource(R.string.action_cancel)
        )
    }

    /**
     * A null contentDescription gives this icon no accessibility label, and it uses the
     * non-mirrored HelpOutline, unlike the donations screen.
     */
    val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.HelpOutline,
            contentDescription = null
        )
    }

    /**
     * Preview setup with no payout result and empty callbacks, so no real actions.
     */
    val lambda_4: @Composable () -> Unit = {
        DonationsPayoutBottomSheet(
            payout = DonationPreviewData.payoutInfo(),
            payoutResult = null,
            callbacks = DonationScreenCallbacks.empty
        )
    }
}
