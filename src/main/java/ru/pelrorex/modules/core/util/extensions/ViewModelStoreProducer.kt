/*
 * Yields the view model store of whichever owner the producer returns, resolving that owner again
 * on each call.
 */
package ru.pelrorex.modules.core.util.extensions

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
