/*
 * Supplies a ViewModelStore on demand: each invoke calls the owner producer and returns the store
 * of the owner it yields.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CommentsStoreProducer(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // If the producer yields something other than a ViewModelStoreOwner, this cast throws.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
