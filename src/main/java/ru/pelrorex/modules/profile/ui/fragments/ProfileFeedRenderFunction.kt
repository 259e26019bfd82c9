/*
 * Routes each UiState given to invoke into render on the bound ProfileFeedFragment, and to
 * reflection it presents itself as a reference to render.
 */
package ru.pelrorex.modules.profile.ui.fragments

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileFeedViewModel

// Adapts ProfileFeedFragment.render to a suspending (state, continuation) function reference
internal class ProfileFeedRenderFunction(receiver: Any) : AdaptedFunctionReference(2, receiver, ProfileFeedFragment::class.java, "render", "render(Lru/pelrorex/modules/profile/ui/viewmodels/ProfileFeedViewModel\$UiState;)V", 4), Function2<ProfileFeedViewModel.UiState, Continuation<Unit>, Any?> {
    /**
     * The continuation is unused because render runs synchronously and never suspends.
     */
    override fun invoke(state: ProfileFeedViewModel.UiState, continuation: Continuation<Unit>): Any? {
        (receiver as ProfileFeedFragment).render(state)
        // Returning Unit, not a suspension marker, means the caller resumes at once.
        return Unit
    }
}
