package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.pelrorex.modules.donations.ui.compose.DonationPanel
import ru.pelrorex.modules.donations.ui.compose.rememberDonationInputState

/**
 * Donation picker content. Opens at the attached amount, or 100 when none is attached (zero or
 * negative), and writes back only on confirm.
 */
@Suppress("FunctionName")
private fun CommentInputState.CommentInputDonationPanel(): @Composable AnimatedVisibilityScope.() -> Unit = {
    val donationInputState = rememberDonationInputState(
        steps = CommentInputState.steps,
        value = attachedDonation.takeIf { it > 0 } ?: 100,
    )
    DonationPanel(
        state = donationInputState,
        onBackClick = { donationPanelOpened = false },
        onConfirmClick = {
            attachedDonation = donationInputState.valueRubles
            donationPanelOpened = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(panelHeight),
    )
}
