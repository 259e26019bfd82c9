/*
 * Draws one donation as a full-width clickable card with two rows: the user's nick and the amount
 * on top, and the date and days-left text below. DonationEntry builds the layout and passes the
 * amount to the private DonationValue, which picks the text colour and strikethrough from the
 * donation status. A tap calls onClick with the same item that was drawn, so the caller needs no
 * separate lookup.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.theme.gray75
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.ui.model.DonationItem

@Composable
fun DonationEntry(
    item: DonationItem,
    onClick: (DonationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes after fillMaxWidth and before clip, so any padding it adds sits
    // outside the rounded shape. Because clip comes before clickable, the ripple and touch area
    // stay inside the rounded corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clip(SportsTheme.shapes.tinyRounded)
            .clickable { onClick(item) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.defaultMargin,
                    vertical = 12.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With weight(1f), the nick takes only the width left after the spacer and the
                // amount. A long nick is cut to one line with an ellipsis, and the amount always
                // stays visible at the end of the row.
                Text(
                    text = item.user.nick,
                    modifier = Modifier
                        .weight(1f),
                    style = SportsTheme.typography.headlineMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(
                    modifier = Modifier.width(Dimens.defaultMargin),
                )
                // The amount is drawn at its natural width, with colour and decoration chosen from
                // the status.
                DonationValue(
                    text = item.value,
                    status = item.status,
                )
            }

            // This fixed 4 dp gap separates the two rows inside the 12 dp vertical padding.
            Spacer(
                modifier = Modifier
                    .height(4.dp),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // As with the nick, weight(1f) lets the date fill the space left over, so daysLeft
                // stays right-aligned at its natural width.
                Text(
                    text = item.date,
                    modifier = Modifier
                        .weight(1f),
                    color = SportsTheme.colors.gray75,
                )
                Spacer(
                    modifier = Modifier.width(Dimens.defaultMargin),
                )
                Text(
                    text = item.daysLeft,
                    color = SportsTheme.colors.gray75,
                )
            }
        }
    }
}

/**
 * Draws the amount in the same headline style as the nick, so the two line up in the top row.
 */
@Composable
private fun DonationValue(
    text: String,
    status: DonationStatus,
    modifier: Modifier = Modifier,
) {
    // Only CONFIRMED, COMPLETED and EXPIRED have a colour here. Any other status reaches the else
    // branch, which throws an IllegalStateException while the card is being composed.
    val color = when (status) {
        DonationStatus.CONFIRMED -> colorResource(R.color.donation_status_confirmed)
        DonationStatus.COMPLETED -> colorResource(R.color.donation_status_completed)
        DonationStatus.EXPIRED -> colorResource(R.color.donation_status_outdated)
        else -> error("")
    }
    // Only EXPIRED is struck through, so an expired amount shows in its own colour with a line
    // through it.
    val decoration = when (status) {
        DonationStatus.CONFIRMED -> null
        DonationStatus.COMPLETED -> null
        DonationStatus.EXPIRED -> TextDecoration.LineThrough
        else -> null
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = decoration,
        style = SportsTheme.typography.headlineMedium,
    )
}
