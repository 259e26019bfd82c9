/*
 * Renders the bottom sheet for paying out the donation balance. It shows a bordered breakdown of
 * the sum, bank fee and final amount, then the card selector, the agreement text and the confirm
 * and cancel buttons. Every user action is passed out through the supplied
 * DonationScreenCallbacks, and the only state kept here is the scroll position. The payout outcome
 * comes from the caller as a nullable PayoutResult: null shows just the form, while SUCCESS or
 * FAILURE crossfades a result screen in on top of it.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.widget.OperationResultFailure
import ru.pelrorex.modules.compose.widget.OperationResultSuccess
import ru.pelrorex.modules.compose.widget.SportsBottomSheetContainer
import ru.pelrorex.modules.compose.widget.buttons.SportsButton
import ru.pelrorex.modules.compose.widget.buttons.SportsTextButton
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.DonationsPayoutInfo
import ru.pelrorex.modules.donations.ui.compose.payoutBorderColor
import ru.pelrorex.modules.donations.ui.compose.payoutBorder
import ru.pelrorex.modules.donations.ui.utils.DonationsUtils
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

/**
 * Stateless entry point. It is redrawn entirely from payout and payoutResult, so the caller
 * switches between the form and the result screens by changing payoutResult.
 */
@Composable
fun DonationsPayoutBottomSheet(
    payout: DonationsPayoutInfo,
    payoutResult: DonationsViewModel.PayoutResult?,
    callbacks: DonationScreenCallbacks,
    modifier: Modifier = Modifier,
) {
    // The container supplies paddings, and the same paddings go to the form and to both result
    // screens so they line up. The lambda runs in a box scope, which is what lets the Crossfade
    // below use matchParentSize to cover the whole form.
    SportsBottomSheetContainer(
        modifier = modifier,
        content = { paddings ->
            Column(
                modifier = Modifier.fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(paddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.donations_payout),
                    style = SportsTheme.typography.h5,
                )

                Spacer(Modifier.height(Dimens.defaultMargin))

                // A tap on the fee help icon goes straight to callbacks.onFeeHelpClick. The block
                // itself only shows the amounts from payout.
                DonationsPayoutDetailsBlock(payout, callbacks.onFeeHelpClick)

                Spacer(Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.donations_payout_type),
                    style = SportsTheme.typography.headlineSecondary,
                )

                Spacer(Modifier.height(Dimens.defaultMarginHalf))

                // The sheet shows whatever payout.card holds. Adding or removing a card is handled
                // entirely by the caller through these callbacks.
                DonationsBankCard(
                    card = payout.card,
                    onAddCardClick = callbacks.onAddCardClick,
                    onRemoveCardClick = callbacks.onRemoveCardClick,
                )

                Spacer(Modifier.height(Dimens.defaultMarginHalf))

                Text(
                    text = stringResource(R.string.donations_payout_agreement),
                    color = SportsTheme.colors.gray75,
                    style = SportsTheme.typography.body2,
                )

                Spacer(Modifier.height(20.dp))

                // The button is enabled only when payout.canPayout is true. While it is false,
                // onPayoutConfirmClick cannot be triggered from here.
                SportsButton(
                    onClick = callbacks.onPayoutConfirmClick,
                    enabled = payout.canPayout,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.donations_payout))
                }

                // Cancel uses the same onDismissPayout callback as the negative action of the
                // failure screen, so both close the payout the same way.
                SportsTextButton(
                    onClick = callbacks.onDismissPayout,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = SportsTheme.colors.gray75,
                    ),
                ) {
                    Text(text = stringResource(R.string.cancel_button))
                }
            }

            // Result screen drawn over the payout form
            Crossfade(
                targetState = payoutResult,
                modifier = Modifier.matchParentSize(),
            ) { result ->
                when (result) {
                    // SUCCESS shows a single action. When result is null, the else branch draws
                    // nothing, so the form underneath stays visible and any earlier result screen
                    // fades out.
                    DonationsViewModel.PayoutResult.SUCCESS -> OperationResultSuccess(
                        text = stringResource(R.string.donations_payment_success_message),
                        onActionClick = callbacks.onSuccessfulPayoutActionClick,
                        modifier = Modifier.padding(paddings),
                    )
                    // FAILURE offers a retry through onRetryPayoutClick and a dismissal through
                    // onDismissPayout.
                    DonationsViewModel.PayoutResult.FAILURE -> OperationResultFailure(
                        text = stringResource(R.string.donations_payment_failure_message),
                        onPositiveActionClick = callbacks.onRetryPayoutClick,
                        onNegativeActionClick = callbacks.onDismissPayout,
                        modifier = Modifier.padding(paddings),
                    )
                    else -> Unit
                }
            }
        },
    )
}

/**
 * Draws three rows inside the frame from payoutBorder, in the order balance, bank fee and final
 * sum, with an indented divider between each pair.
 */
@Composable
private fun DonationsPayoutDetailsBlock(
    info: DonationsPayoutInfo,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.payoutBorder(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DonationsPayoutDetailsRow(
            label = stringResource(R.string.donations_payout_sum),
            valueRubles = info.balanceRubles,
        )
        DonationsPayoutDetailsDivider()
        DonationsPayoutDetailsRow(
            label = stringResource(R.string.donations_payout_fee),
            valueRubles = info.bankFeeRubles,
            action = {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                    // The icon sits inside a provider that sets content alpha to
                    // ContentAlpha.disabled, so it looks dimmed but stays clickable. Its
                    // contentDescription is null, so the button carries no spoken label.
                    IconButton(
                        onClick = onHelpClick,
                        modifier = Modifier.size(20.dp),
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_help_question_16),
                                contentDescription = null,
                            )
                        },
                    )
                }
            }
        )
        DonationsPayoutDetailsDivider()
        // The final sum uses body1 with weight W700, so only this row's label and value are bold.
        DonationsPayoutDetailsRow(
            label = stringResource(R.string.donations_payout_final_sum),
            valueRubles = info.finalPayoutSumRubles,
            textStyle = SportsTheme.typography.body1.copy(fontWeight = FontWeight.W700),
        )
    }
}

/**
 * Lays out one row of fixed 48dp height: label, then the optional action, then the formatted value
 * pushed to the right edge. The same textStyle applies to both texts.
 */
@Composable
private fun DonationsPayoutDetailsRow(
    label: String,
    valueRubles: Float,
    textStyle: TextStyle = SportsTheme.typography.body1,
    action: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = Dimens.defaultMargin),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is limited to one line so every row keeps its fixed 48dp height.
        Text(
            text = label,
            style = textStyle,
            maxLines = 1,
        )

        // The gap before the action is added only when an action is given. Rows without one put
        // nothing between the label and the flexible spacer.
        if (action != null) {
            Spacer(modifier = Modifier.width(Dimens.defaultMarginHalf))
            action()
        }

        // This weighted spacer takes all leftover width, which pushes the value to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        // This fixed spacer keeps at least defaultMargin between the label side and the value when
        // the weighted spacer has no room left.
        Spacer(modifier = Modifier.width(Dimens.defaultMargin))
        // formatBalance is called with needCurrency = true, so each amount is shown with its
        // currency.
        Text(
            text = DonationsUtils.formatBalance(valueRubles, needCurrency = true),
            style = textStyle,
            maxLines = 1,
        )
    }
}

@Composable
private fun DonationsPayoutDetailsDivider() {
    // The start indent equals the rows' horizontal padding, so each line begins under the label
    // text and runs to the right edge of the border.
    Divider(
        color = SportsTheme.colors.payoutBorderColor,
        startIndent = Dimens.defaultMargin,
    )
}
