/*
 * Looks up the store lazily, calling ownerProducer on every invoke instead of keeping one store.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
