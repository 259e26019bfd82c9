/*
 * Routes each section UiState given to invoke into render on the bound ProfileFeedSectionFragment,
 * and to reflection it appears as a reference to that render method.
 */
package ru.pelrorex.modules.profile.ui.fragments

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileFeedSectionViewModel

// Adapts ProfileFeedSectionFragment.render to a suspending (state, continuation) function reference
internal class ProfileFeedSectionRenderFunction(receiver: Any) : AdaptedFunctionReference(2, receiver, ProfileFeedSectionFragment::class.java, "render", "render(Lru/pelrorex/modules/profile/ui/viewmodels/ProfileFeedSectionViewModel\$UiState;)V", 4), Function2<ProfileFeedSectionViewModel.UiState, Continuation<Unit>, Any?> {
    /**
     * The continuation is ignored because render completes synchronously.
     */
    override fun invoke(state: ProfileFeedSectionViewModel.UiState, continuation: Continuation<Unit>): Any? {
        (receiver as ProfileFeedSectionFragment).render(state)
        // Returning Unit rather than a suspension marker lets the caller continue at once.
        return Unit
    }
}
