/*
 * Resolves the view model store lazily: the owner producer is called on each invocation, not when
 * this object is constructed.
 */
package ru.pelrorex.modules.search.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
