/*
 * Builds the row-scoped actions slot for the toolbar: one icon button that shows the help icon and
 * calls the screen's help callback when clicked.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal fun DonationsHelpAction(
    callbacks: DonationScreenCallbacks,
): @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = callbacks.onHelpClick,
        content = { DonationsHelpIcon() },
    )
}
