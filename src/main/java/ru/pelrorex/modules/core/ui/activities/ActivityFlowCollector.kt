/*
 * Starts three collectors in the given scope, sending main side effects, manual update requests
 * and in-app update state from MainActivity's view models to its matching render methods.
 */
package ru.pelrorex.modules.core.ui.activities

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ActivityFlowCollector(private val activity: MainActivity) : Function2<CoroutineScope, Continuation<Unit>, Unit> {
    /**
     * Each launchIn starts its own job and returns at once, so all three flows run concurrently
     * until scope is cancelled; continuation is not used.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>) {
        activity.mainViewModel.sideEffects
            .onEach(activity::renderSideEffect)
            .launchIn(scope)
        activity.manualUpdateViewModel.updateRequestState
            .onEach(activity::showManualUpdateRequest)
            .launchIn(scope)
        activity.inAppUpdateViewModel.stateFlow
            .onEach(activity::renderInAppUpdateState)
            .launchIn(scope)
    }
}
