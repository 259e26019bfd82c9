/*
 * Forwards each message string given to invoke to showToast on the bound
 * ProfileFeedSectionFragment, and to reflection it appears as a reference to showToast.
 */
package ru.pelrorex.modules.profile.ui.fragments

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts ProfileFeedSectionFragment.showToast to a suspending (message, continuation) function reference
internal class ProfileFeedSectionShowToastFunction(receiver: Any) : AdaptedFunctionReference(2, receiver, ProfileFeedSectionFragment::class.java, "showToast", "showToast(Ljava/lang/String;)V", 4), Function2<String, Continuation<Unit>, Any?> {
    /**
     * The cast throws ClassCastException if this was built around any other receiver.
     */
    override fun invoke(message: String, continuation: Continuation<Unit>): Any? {
        (receiver as ProfileFeedSectionFragment).showToast(message)
        // Returning Unit signals completion without suspending.
        return Unit
    }
}
