/*
 * Starts two collectors in the receiving scope that push the view model's league and app link
 * values into the fragment, running until the scope is cancelled.
 */
package ru.pelrorex.modules.fantasy.runners.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.observeFantasy(fragment: FantasyFragment) {
    // Null league values are dropped before reaching the observer.
    fragment.viewModel.league
            .filterNotNull()
            .onEach(leagueObserver(fragment))
            .launchIn(this)
    fragment.viewModel
            .appLink
            .onEach {
                fragment.analytics.trackScreen(it)
            }
            .launchIn(this)
}
