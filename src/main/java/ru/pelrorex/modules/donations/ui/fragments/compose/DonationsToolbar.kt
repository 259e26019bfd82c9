/*
 * Composable toolbar for the donations screen: a titled bar with a back arrow and a help action.
 * The help action is built from the screen callbacks, and the back arrow uses the back dispatcher
 * from the composition.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.pelrorex.modules.compose.widget.SportsToolbar
import ru.pelrorex.modules.donations.R

internal class DonationsToolbar(
    private val callbacks: DonationScreenCallbacks,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The dispatcher is null when the composition provides no back-dispatcher owner, and the
        // back arrow then does nothing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        SportsToolbar(
            title = stringResource(id = R.string.donations),
            navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
            onNavigationIconClick = DonationsBackAction(dispatcher),
            actions = DonationsHelpAction(callbacks),
        )
    }
}
