/*
 * Lets a badge count arriving through a suspend-style callback reach the activity's badge setter,
 * which runs synchronously.
 */
package ru.pelrorex.modules.core.ui.activities

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts MainActivity.setNumberBadge(Int) to a (Int, Continuation) callback.
internal class NumberBadgeReference(instance: Any) :
    AdaptedFunctionReference(2, instance, MainActivity::class.java, "setNumberBadge", "setNumberBadge(I)V", 4),
    Function2<Int, Continuation<Unit>, Any?> {
    override fun invoke(count: Int, continuation: Continuation<Unit>): Any? {
        (this.receiver as MainActivity).setNumberBadge(count)
        // Returning Unit rather than a suspension marker means the call has already completed.
        return Unit
    }
}
