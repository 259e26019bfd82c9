/*
 * Returns a ViewModelStore on demand by asking the supplied owner producer for its store.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer<out T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is produced again on every call and not cached, so the store tracks whatever
        // owner the producer returns at that moment.
        return ownerProducer().viewModelStore
    }
}
