/*
 * Produces the view model store of the producer's result, which must be a store owner or the cast
 * throws.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SavedStateStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
