package ru.pelrorex.modules.matchcenter.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterBinding

/**
 * Suspend-блок, запускающий подписки Match Center во внутреннем scope.
 *
 * Включает три [launchIn]-коллектора (category, closeDialog, onlyLiveDay) и
 * один дополнительный launch. Коллекторы вынесены в [CategorySelectionCollector],
 * [CloseDialogCollector] и [LiveDayCollector]; launch-блок — в [MatchCenterLaunchBlock].
 */
internal class MatchCenterCollectorScope(
    private val fragment: MatchCenterFragment,
    private val binding: FragmentMatchCenterBinding,
) : suspend (CoroutineScope) -> Unit {

    /**
     * All three collectors and the launch block run in the given scope, so cancelling it stops
     * them together.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each flow is launched separately, so a slow category switch does not delay dialog or
        // live-day events.
        fragment.viewModel.selectedCategory
            .onEach(CategorySelectionCollector(fragment, binding))
            .launchIn(scope)
        fragment.viewModel.closeDialogEvents
            .onEach(CloseDialogCollector(fragment))
            .launchIn(scope)
        fragment.viewModel.onlyLiveDay
            .onEach(LiveDayCollector(fragment))
            .launchIn(scope)

        // The extra block starts after the collectors are registered, in the same scope.
        scope.launch(block = MatchCenterLaunchBlock(fragment))
    }
}
