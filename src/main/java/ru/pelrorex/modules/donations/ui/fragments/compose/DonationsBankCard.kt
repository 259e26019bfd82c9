/*
 * Shows a full-width bordered slot for the user's payout card. A non-null card is drawn as its
 * network icon, title and PAN tail with a remove button; null is drawn as a tappable "add card"
 * row. Crossfade animates between the two states whenever the card value changes. Both rows use
 * the same minimum height, and all clicks go straight to the caller's callbacks, which own the
 * card state.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.compose.widget.buttons.SportsTextButton
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.UserAttachedCard
import ru.pelrorex.modules.donations.ui.compose.payoutBorder

@Composable
fun DonationsBankCard(
    card: UserAttachedCard?,
    onAddCardClick: () -> Unit,
    onRemoveCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .payoutBorder(clip = true)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Crossfade keys on card, so the fade runs only when the new value differs from the old.
        // The branches read item, not card, so the fading-out content keeps showing the previous
        // value.
        Crossfade(targetState = card) { item ->
            if (item != null) {
                DonationsLinkedCard(item, onRemoveCardClick)
            } else {
                DonationsEmptyCard(onAddCardClick)
            }
        }
    }
}

@Composable
private fun DonationsLinkedCard(
    card: UserAttachedCard,
    onRemoveCardClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.defaultMargin)
            .defaultMinSize(minHeight = minHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the network logo's own colours instead of tinting it with the
        // content colour.
        Icon(
            painter = painterResource(id = card.network.iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )

        Spacer(Modifier.width(Dimens.defaultMargin))

        // takeLast(8) shows at most the last eight PAN characters. For a 16-character pan, only
        // characters 9 to 16 appear. A pan shorter than eight characters is shown whole. The
        // weight fills the free width, which pushes the remove button to the end.
        Text(
            text = "${card.network.title} ${card.pan.takeLast(8)}",
            modifier = Modifier.weight(1f),
        )

        Spacer(Modifier.width(Dimens.defaultMargin))

        // The text-button content colour tints the close icon gray75.
        SportsTextButton(
            onClick = onRemoveCardClick,
            colors = ButtonDefaults.textButtonColors(contentColor = SportsTheme.colors.gray75),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Composable
private fun DonationsEmptyCard(
    onAddCardClick: () -> Unit
) {
    // clickable is applied before padding, so the padded edges also respond to taps.
    Row(
        modifier = Modifier
            .clickable(onClick = onAddCardClick)
            .padding(horizontal = Dimens.defaultMargin)
            .defaultMinSize(minHeight = minHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_credit_card),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = SportsTheme.colors.gray75,
        )

        Spacer(Modifier.width(Dimens.defaultMargin))

        Text(
            text = stringResource(R.string.donations_card_add),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Shared minimum height for both rows, so the slot does not collapse to the height of the text.
 */
private val minHeight = 56.dp
