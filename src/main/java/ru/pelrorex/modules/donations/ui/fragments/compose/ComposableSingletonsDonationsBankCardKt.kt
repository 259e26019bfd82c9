/*
 * Holds one composable lambda, created once, that labels the bank card's remove button.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.widget.buttons.SportsButtonText
import ru.pelrorex.modules.donations.R

internal object ComposableSingletonsDonationsBankCardKt {
    /**
     * Its RowScope receiver fits a button's content slot, and the 12 sp size matches the balance
     * panel's payout label.
     */
    val lambda_1: @Composable RowScope.() -> Unit = { // this: RowScope
        SportsButtonText(
            text = stringResource(R.string.donations_card_remove),
            fontSize = 12.sp
        )
    }
}
