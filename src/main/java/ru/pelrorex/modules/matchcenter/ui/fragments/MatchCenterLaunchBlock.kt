package ru.pelrorex.modules.matchcenter.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The launch block of [MatchCenterCollectorScope]: keeps the pager on the view model's day and shows
 * the view model's snackbar.
 */
internal class MatchCenterLaunchBlock(
    private val fragment: MatchCenterFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.day.filterNotNull().collect { day ->
                fragment.selectDay(day, false)
            }
        }
        fragment.viewModel.snackbarState.collect {
            fragment.showSnackbar(it)
        }
    }
}
